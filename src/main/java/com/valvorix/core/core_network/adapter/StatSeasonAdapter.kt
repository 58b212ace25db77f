/*
 * Reads and writes GetTableByTournamentIdQuery.Football, whose one field, stat_season, is a
 * nullable list of nullable objects. The adapter chain nests from inside out: BracketsAdapter per
 * element, then nullable elements, then a list, then a nullable list.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTableByTournamentIdQuery

object StatSeasonAdapter : Adapter<GetTableByTournamentIdQuery.Football> {
    private val RESPONSE_NAMES = listOf("stat_season")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTableByTournamentIdQuery.Football {
        var statSeason: List<GetTableByTournamentIdQuery.StatSeason?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) reads each element through a buffered object. Given "stat_season":
                // [{...}, null], the result is a two-item list whose second entry is null. A JSON
                // null yields a null list.
                0 -> statSeason = BracketsAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No missingField check is made, so an absent stat_season also produces null rather than
        // an error.
        return GetTableByTournamentIdQuery.Football(statSeason)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTableByTournamentIdQuery.Football,
    ) {
        writer.name("stat_season")
        BracketsAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.statSeason)
    }
}
