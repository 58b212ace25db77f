/*
 * Top-level Data adapter for GetMatchCenterCountriesRecommendedQuery, whose one required field
 * "stat" is parsed and written by FootballAdapter6 inside obj(false). No nullable() wrapper is
 * used, so the value written back is never null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchCenterCountriesRecommendedQuery

object StatAdapter4 : Adapter<GetMatchCenterCountriesRecommendedQuery.Data> {
    private val RESPONSE_NAMES = listOf("stat")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetMatchCenterCountriesRecommendedQuery.Data {
        var stat: GetMatchCenterCountriesRecommendedQuery.Stat? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> stat = FootballAdapter6.obj(false).fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // If no "stat" key matched, stat is still null here, and missingField raises an error
        // naming the field instead of returning Data.
        return GetMatchCenterCountriesRecommendedQuery.Data(stat ?: missingField(reader, "stat"))
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMatchCenterCountriesRecommendedQuery.Data
    ) {
        writer.name("stat")
        FootballAdapter6.obj(false).toJson(writer, customScalarAdapters, value.stat)
    }
}
