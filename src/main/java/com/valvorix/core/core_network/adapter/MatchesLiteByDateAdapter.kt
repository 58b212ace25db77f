/*
 * Maps the football section of the match center response onto MatchCenterFootball, whose single
 * property is filled from the stat_matchesLiteByDate key.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.MatchCenterQuery.MatchCenterFootball
import com.valvorix.core.core_network.MatchCenterQuery.MatchCenterStatMatchesLiteByDate

object MatchesLiteByDateAdapter : Adapter<MatchCenterFootball> {

    /**
     * The JSON key keeps its underscore while the Kotlin property is camel case; this entry and
     * the name written in toJson must match the response key exactly.
     */
    private val RESPONSE_NAMES = listOf("stat_matchesLiteByDate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchCenterFootball {
        var statMatchesLiteByDate: MatchCenterStatMatchesLiteByDate? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the object so TypenameFragmentAdapter40 can read its fields in
                // whatever order it needs; the outer nullable() turns a JSON null into a null
                // property.
                0 -> statMatchesLiteByDate =
                    TypenameFragmentAdapter40.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing key and a null value both produce statMatchesLiteByDate = null.
        return MatchCenterFootball(
            statMatchesLiteByDate = statMatchesLiteByDate
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchCenterFootball) {
        writer.name("stat_matchesLiteByDate")
        TypenameFragmentAdapter40.obj(true).nullable().toJson(writer, customScalarAdapters, value.statMatchesLiteByDate)
    }
}
