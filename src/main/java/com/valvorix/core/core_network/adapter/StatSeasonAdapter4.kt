/*
 * Converts the Football object of a GetPlayersRankStatsQuery response to and from JSON. Its one
 * optional field, stat_season, holds a list of nested objects handled by
 * TypenameFragmentAdapter29.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayersRankStatsQuery

object StatSeasonAdapter4 : Adapter<GetPlayersRankStatsQuery.Football> {

    private val RESPONSE_NAMES = listOf("stat_season")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayersRankStatsQuery.Football {
        var statSeason: List<GetPlayersRankStatsQuery.StatSeason?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The adapter chain reads from the inside out: each element may be null, the
                // elements form a JSON array, and the whole field may be null. obj(true) buffers
                // each element object before TypenameFragmentAdapter29 reads it.
                0 -> statSeason = TypenameFragmentAdapter29.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no missingField check here, so an absent stat_season leaves the property null.
        return GetPlayersRankStatsQuery.Football(
            statSeason = statSeason
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayersRankStatsQuery.Football) {
        writer.name("stat_season")
        TypenameFragmentAdapter29.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.statSeason)
    }
}
