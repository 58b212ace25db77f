/*
 * Wraps the seasons list of a team's home tournament into
 * GetTeamTopPlayersStatsQuery.HomeTournamentTeamSeasonRaw and writes it back out. The only field
 * is a required array whose elements are each handled by RankingPlayerStatAdapter behind an
 * unbuffered object wrapper.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamTopPlayersStatsQuery

object SeasonsAdapter : Adapter<GetTeamTopPlayersStatsQuery.HomeTournamentTeamSeasonRaw> {
    private val RESPONSE_NAMES = listOf(
        "seasons",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTeamTopPlayersStatsQuery.HomeTournamentTeamSeasonRaw {
        // Stays null until the seasons key is matched, and that null is what the missingField
        // check below tests.
        var seasons: List<GetTeamTopPlayersStatsQuery.Season>? = null
        while (true) {
            // A result of 0 means the seasons key was matched. Any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                // Each element is read with obj(), unbuffered, and elements are mapped in JSON
                // order into GetTeamTopPlayersStatsQuery.Season.
                0 -> seasons = RankingPlayerStatAdapter
                    .obj()
                    .list()
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // seasons is required: an absent key makes missingField throw. An empty array is accepted
        // and gives an empty list.
        return GetTeamTopPlayersStatsQuery.HomeTournamentTeamSeasonRaw(
            seasons = seasons ?: missingField(reader, "seasons")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamTopPlayersStatsQuery.HomeTournamentTeamSeasonRaw
    ) {
        writer.name("seasons")
        // Writes the list as a JSON array, one object per season in list order, using the same
        // obj().list() chain as fromJson.
        RankingPlayerStatAdapter
            .obj()
            .list()
            .toJson(writer, customScalarAdapters, value.seasons)
    }
}
