/*
 * Maps a JSON object with a single nullable "clubFriendlyTeamStandings" array to
 * MatchTeamsFriendlyStandingsFragment and back, handing each array element to SeasonTotalAdapter.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ClubFriendlyStandingsAdapter : Adapter<MatchTeamsFriendlyStandingsFragment> {
    private val RESPONSE_NAMES: List<String> = listOf("clubFriendlyTeamStandings")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): MatchTeamsFriendlyStandingsFragment {
        var clubFriendlyTeamStandings: List<MatchTeamsFriendlyStandingsFragment.ClubFriendlyTeamStanding>? =
            null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // Read the chain from the outside in: nullable() turns a JSON null into a Kotlin null,
            // list() walks the array, and obj() opens each element object before
            // SeasonTotalAdapter fills it. An empty array gives an empty list, not null.
            clubFriendlyTeamStandings =
                SeasonTotalAdapter.obj().list().nullable()
                    .fromJson(reader, customScalarAdapters)
        }
        return MatchTeamsFriendlyStandingsFragment(
            clubFriendlyTeamStandings = clubFriendlyTeamStandings
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchTeamsFriendlyStandingsFragment
    ) {
        writer.name("clubFriendlyTeamStandings")
        // Uses the same obj().list().nullable() chain as fromJson, so the written shape is the one
        // fromJson expects.
        SeasonTotalAdapter.obj().list().nullable()
            .toJson(writer, customScalarAdapters, value.clubFriendlyTeamStandings)
    }
}
