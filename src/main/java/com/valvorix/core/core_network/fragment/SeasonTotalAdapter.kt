/*
 * Converts a ClubFriendlyTeamStanding, made of a season object plus a list of totals, between JSON
 * and Kotlin. Both fields are required, and toJson writes them in the same order that fromJson
 * lists them.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object SeasonTotalAdapter : Adapter<MatchTeamsFriendlyStandingsFragment.ClubFriendlyTeamStanding> {
    private val RESPONSE_NAMES = listOf(
        "season",
        "total",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchTeamsFriendlyStandingsFragment.ClubFriendlyTeamStanding {
        var season: MatchTeamsFriendlyStandingsFragment.Season? = null
        var total: List<MatchTeamsFriendlyStandingsFragment.Total?>? = null
        // The two keys may come in either order. Any selectName result other than 0 or 1 ends the
        // loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> season = FriendlyStandingSeasonAdapter.obj().fromJson(reader, customScalarAdapters)
                // obj(true).nullable().list() yields a required list whose entries may be null.
                // Each non-null entry is buffered so SquadPlayerAdapter can rewind over it.
                1 -> total = SquadPlayerAdapter.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so a missing season or total stops parsing. An empty total list
        // still passes.
        if (season == null) missingField(reader, "season")
        if (total == null) missingField(reader, "total")
        return MatchTeamsFriendlyStandingsFragment.ClubFriendlyTeamStanding(
            season = season,
            total = total,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchTeamsFriendlyStandingsFragment.ClubFriendlyTeamStanding) {
        writer.name("season")
        FriendlyStandingSeasonAdapter.obj().toJson(writer, customScalarAdapters, value.season)
        writer.name("total")
        SquadPlayerAdapter.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.total)
    }
}
