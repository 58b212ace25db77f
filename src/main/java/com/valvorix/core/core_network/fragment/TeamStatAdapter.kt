/*
 * Converts one top-team JSON object to TournamentInformationWidgetFragment.TopTeam and back.
 * fromJson collects the nested team and the wins count in any order, then requires both. toJson
 * writes them back in the same field order as RESPONSE_NAMES.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object TeamStatAdapter : Adapter<TournamentInformationWidgetFragment.TopTeam> {
    /**
     * Each name's position matches the index handled in the when branches below.
     */
    private val RESPONSE_NAMES = listOf(
        "team",
        "wins"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): TournamentInformationWidgetFragment.TopTeam {
        var team: TournamentInformationWidgetFragment.Team? = null
        var wins: Int? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() has TeamFragmentAdapter5 read the whole nested team object, braces
                // included.
                0 -> team = TeamFragmentAdapter5.obj()
                    .fromJson(reader, customScalarAdapters)

                1 -> wins = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are required. For example, "wins": 0 yields 0, but omitting "wins" makes
        // missingField fail.
        return TournamentInformationWidgetFragment.TopTeam(
            team = team ?: missingField(reader, "team"),
            wins = wins ?: missingField(reader, "wins")
        )
    }

    /**
     * Leaves the outer object braces to the caller and writes the team through the same obj()
     * wrapper used for reading.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TournamentInformationWidgetFragment.TopTeam,
    ) {
        writer.name("team")
        TeamFragmentAdapter5.obj()
            .toJson(writer, customScalarAdapters, value.team)
        writer.name("wins")
        IntAdapter.toJson(writer, customScalarAdapters, value.wins)
    }
}
