/*
 * Converts a lineup position entry to and from PlayerPositionFragment.Position2, using
 * PositionLineupAdapter and PositionSideAdapter for position and positionSide. position,
 * positionSide and positionTimesPlayed are required; localizedPosition and abbreviation may be
 * null or absent. fromJson accepts keys in any order and skips unknown ones. toJson writes all
 * five names in RESPONSE_NAMES order into an object the caller has opened.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.type.PositionLineup
import com.valvorix.core.core_network.type.PositionSide
import com.valvorix.core.core_network.type.adapter.PositionLineupAdapter
import com.valvorix.core.core_network.type.adapter.PositionSideAdapter

object LineupPositionAdapter : Adapter<PlayerPositionFragment.Position2> {
    /**
     * Each name's index here is the case number matched in fromJson, so reordering or inserting
     * names must be mirrored in the when branches.
     */
    private val RESPONSE_NAMES = listOf("position", "positionSide", "positionTimesPlayed", "localizedPosition", "abbreviation")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerPositionFragment.Position2 {
        var position: PositionLineup? = null
        var positionSide: PositionSide? = null
        var positionTimesPlayed: Int? = null
        var localizedPosition: String? = null
        var abbreviation: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> position = PositionLineupAdapter.fromJson(reader, customScalarAdapters)
                1 -> positionSide = PositionSideAdapter.fromJson(reader, customScalarAdapters)
                // IntAdapter takes a non-null integer, unlike the nullable adapters used for the
                // two text fields.
                2 -> positionTimesPlayed = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> localizedPosition = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> abbreviation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Required fields are checked only after the whole object is read. For example, an object
        // missing positionSide throws from missingField even if every other key is present. A zero
        // positionTimesPlayed is kept as 0.
        return PlayerPositionFragment.Position2(
            position = position ?: missingField(reader, "position"),
            positionSide = positionSide ?: missingField(reader, "positionSide"),
            positionTimesPlayed = positionTimesPlayed ?: missingField(reader, "positionTimesPlayed"),
            localizedPosition = localizedPosition,
            abbreviation = abbreviation
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerPositionFragment.Position2) {
        writer.name("position")
        PositionLineupAdapter.toJson(writer, customScalarAdapters, value.position)
        writer.name("positionSide")
        PositionSideAdapter.toJson(writer, customScalarAdapters, value.positionSide)
        writer.name("positionTimesPlayed")
        IntAdapter.toJson(writer, customScalarAdapters, value.positionTimesPlayed)
        writer.name("localizedPosition")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.localizedPosition)
        writer.name("abbreviation")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.abbreviation)
    }
}
