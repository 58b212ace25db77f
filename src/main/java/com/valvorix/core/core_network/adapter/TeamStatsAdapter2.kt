/*
 * Maps the football section of the team popular lineup query onto Football, reading an optional
 * stat_team object and an optional stat_season array. Each key goes to its own adapter according
 * to its index in RESPONSE_NAMES, and toJson writes both keys back in the same order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamPopularLineupQuery.Football
import com.valvorix.core.core_network.GetTeamPopularLineupQuery.StatTeam
import com.valvorix.core.core_network.GetTeamPopularLineupQuery.StatSeason

object TeamStatsAdapter2 : Adapter<Football> {

    /**
     * Index 0 selects stat_team and index 1 selects stat_season in the when below, so this list
     * and those branches must change together.
     */
    private val RESPONSE_NAMES = listOf("stat_team", "stat_season")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Football {
        var statTeam: StatTeam? = null
        var statSeason: List<StatSeason?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> statTeam = PopularLineupDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // An optional list of optional season objects: null gives statSeason = null, and
                // [null] gives a one-item list holding null.
                1 -> statSeason =
                    TeamSeasonNameAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Neither field uses missingField, so an empty object {} yields a Football with both
        // fields null.
        return Football(
            statTeam = statTeam,
            statSeason = statSeason
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Football) {
        writer.name("stat_team")
        PopularLineupDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.statTeam)
        // Null values are written as JSON null rather than skipped, so both keys always appear in
        // the output.
        writer.name("stat_season")
        TeamSeasonNameAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.statSeason)
    }
}
