/*
 * Converts TeamMostPopularLineupFragment.Lineup to and from JSON by reading and writing its single
 * players field. The list itself is required, but each element may be a JSON null.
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

object LineupAdapter2 : Adapter<TeamMostPopularLineupFragment.Lineup> {
    private val RESPONSE_NAMES = listOf("players")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamMostPopularLineupFragment.Lineup {
        var _players: List<TeamMostPopularLineupFragment.Player?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The wrapping order matters: list() walks the array, nullable() lets each element
                // be null, and obj() opens each player object for
                // TeamMostPopularLineupFragmentPlayerAdapter.
                0 -> _players = TeamMostPopularLineupFragmentPlayerAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Example: an array of a null and one player object gives a two-element list whose first
        // entry is null, while an absent players key fails through missingField.
        return TeamMostPopularLineupFragment.Lineup(
            players = _players ?: missingField(reader, "players"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamMostPopularLineupFragment.Lineup) {
        writer.name("players")
        TeamMostPopularLineupFragmentPlayerAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.players)
    }
}
