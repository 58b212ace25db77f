/*
 * Reads and writes MatchHomeTabDataQuery.Football, which holds two optional nested objects,
 * stat_match_lite and stat_match. Each is parsed by its own adapter wrapped in obj(true) and
 * nullable(), and either may be null in the result without error. write emits both keys in the
 * order of RESPONSE_NAMES, writing JSON null for an absent value.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.MatchHomeTabDataQuery

object StatMatchPairAdapter3 : Adapter<MatchHomeTabDataQuery.Football> {

    /**
     * The index of each name picks the branch in fromJson: 0 for stat_match_lite and 1 for
     * stat_match.
     */
    private val RESPONSE_NAMES = listOf("stat_match_lite", "stat_match")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchHomeTabDataQuery.Football {
        var statMatchLite: MatchHomeTabDataQuery.StatMatchLite? = null
        var statMatch: MatchHomeTabDataQuery.StatMatch? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
            // obj(true) buffers the nested object, which lets the inner adapter rewind within it.
            // nullable() turns a JSON null into a null field.
            0 -> statMatchLite = TypenameFragmentAltAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
            1 -> statMatch = MatchAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
            else -> break
            }
        }
        return MatchHomeTabDataQuery.Football(
            statMatchLite = statMatchLite,
            statMatch = statMatch
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchHomeTabDataQuery.Football) = write(writer, customScalarAdapters, value)

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchHomeTabDataQuery.Football) {
        writer.name("stat_match_lite")
        TypenameFragmentAltAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.statMatchLite)
        writer.name("stat_match")
        MatchAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.statMatch)
    }
}
