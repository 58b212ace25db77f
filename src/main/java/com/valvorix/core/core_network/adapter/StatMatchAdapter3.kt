/*
 * Maps the GetMatchSeasonFootball object of GetMatchSeasonQuery. It holds one optional nested
 * object under the JSON key stat_match, stored in the Kotlin property statMatch. SeasonAdapter4 is
 * wrapped first by obj() and then by nullable(), so a JSON null yields statMatch = null without
 * calling SeasonAdapter4 at all.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchSeasonQuery

internal object StatMatchAdapter3 : Adapter<GetMatchSeasonQuery.GetMatchSeasonFootball> {
    private val RESPONSE_NAMES = listOf("stat_match")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchSeasonQuery.GetMatchSeasonFootball {
        var statMatch: GetMatchSeasonQuery.GetMatchSeasonStatMatch? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // An absent key also leaves statMatch null, because there is no missingField
                // check. In that case toJson writes stat_match as null.
                0 -> statMatch = SeasonAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetMatchSeasonQuery.GetMatchSeasonFootball(
          statMatch = statMatch
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchSeasonQuery.GetMatchSeasonFootball) {
        writer.name("stat_match")
        SeasonAdapter4.obj().nullable().toJson(writer, customScalarAdapters, value.statMatch)
    }
}
