/*
 * Converts a TeamMostPopularLineupFragment.Player to and from JSON. Only appearances is required;
 * coordinates, jerseyNumber and player may be null. Coordinates come from VerticalAdapter2 and the
 * nested player from TeamMostPopularLineupFragmentPlayer1Adapter, each wrapped as an optional
 * object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object TeamMostPopularLineupFragmentPlayerAdapter : Adapter<TeamMostPopularLineupFragment.Player> {
    private val RESPONSE_NAMES = listOf("coordinates", "appearances", "jerseyNumber", "player")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamMostPopularLineupFragment.Player {
        var _coordinates: TeamMostPopularLineupFragment.Coordinates? = null
        var _appearances: Int? = null
        var _jerseyNumber: Int? = null
        var _player: TeamMostPopularLineupFragment.Player1? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _coordinates = VerticalAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                // Two integer adapters are used: IntAdapter for appearances, which must be
                // present, and NullableIntAdapter for jerseyNumber, which may be a JSON null.
                1 -> _appearances = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> _jerseyNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // A null player object stays null. When the object is present, its four required
                // strings must all be there or the nested adapter throws.
                3 -> _player = TeamMostPopularLineupFragmentPlayer1Adapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // For example, {"appearances":12,"jerseyNumber":null} gives Player(coordinates = null,
        // appearances = 12, jerseyNumber = null, player = null). Dropping appearances makes
        // missingField throw.
        return TeamMostPopularLineupFragment.Player(
            coordinates = _coordinates,
            appearances = _appearances ?: missingField(reader, "appearances"),
            jerseyNumber = _jerseyNumber,
            player = _player,
        )
    }

    /**
     * Fields are written in the same order as RESPONSE_NAMES, and null values are written out
     * rather than skipped.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamMostPopularLineupFragment.Player) {
        writer.name("coordinates")
        VerticalAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.coordinates)
        writer.name("appearances")
        IntAdapter.toJson(writer, customScalarAdapters, value.appearances)
        writer.name("jerseyNumber")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.jerseyNumber)
        writer.name("player")
        TeamMostPopularLineupFragmentPlayer1Adapter.obj().nullable().toJson(writer, customScalarAdapters, value.player)
    }
}
