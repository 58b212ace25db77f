/*
 * Converts one lineup entry of a match squad between JSON and MatchLineupFragment.LineupEntry,
 * passing nested objects, lists and the player-type enum to other adapters. fromJson collects the
 * nine keys, in any order, into nullable locals. It then rejects the entry if any of the five
 * required keys never appeared. toJson writes all nine keys in FIELD_NAMES order, with the
 * optional ones written as JSON null when empty.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.type.StatTypePlayer
import com.valvorix.core.core_network.type.adapter.StatTypePlayerAdapter

object PlayerMatchStatsAdapter : Adapter<MatchLineupFragment.LineupEntry> {
    /**
     * Each name's position is the index that selectName returns, so inserting or reordering names
     * means renumbering the when branches. The JSON key jersey_number is stored in the
     * jerseyNumber property.
     */
    private val FIELD_NAMES = listOf(
        "startXIPrevMatch",
        "statListBlocks",
        "captain",
        "jersey_number",
        "type",
        "lineupStarting",
        "substitutions",
        "coordinates",
        "player",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchLineupFragment.LineupEntry {
        var startXIPrevMatch: Boolean? = null
        var statListBlocks: List<MatchSquadLineUpListFragment.StatListBlock>? = null
        var captain: Boolean? = null
        var jerseyNumber: String? = null
        var type: StatTypePlayer? = null
        var lineupStarting: Boolean? = null
        var substitutions: List<MatchSquadLineUpListFragment.Substitution>? = null
        var coordinates: CoordinatesFragment.Coordinates? = null
        var player: MatchSquadLineUpListFragment.Player? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> startXIPrevMatch = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // Neither the list nor its elements are wrapped in nullable. This differs from
                // substitutions below, whose list may be null but whose elements may not.
                1 -> statListBlocks =
                    LogoStatFragmentAdapter.obj().list()
                        .fromJson(reader, customScalarAdapters)

                // captain is optional: NullableBooleanAdapter accepts a JSON null and no check
                // follows, so an absent or null captain reaches the constructor as null.
                2 -> captain = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> jerseyNumber = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> type = StatTypePlayerAdapter.fromJson(reader, customScalarAdapters)
                5 -> lineupStarting = BooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> substitutions =
                    SubstitutionAdapter.obj().list().nullable()
                        .fromJson(reader, customScalarAdapters)

                7 -> coordinates =
                    VerticalAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                // obj(true) buffers the player object so that the adapter inside can rewind over
                // it.
                8 -> player =
                    TypenameAndDetailsAdapter.obj(true).nullable()
                        .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // Example: an entry with startXIPrevMatch, statListBlocks, jersey_number "7", type and
        // lineupStarting and no other keys passes all five checks, and captain, substitutions,
        // coordinates and player come out null. Dropping jersey_number makes missingField throw.
        if (startXIPrevMatch == null) missingField(reader, "startXIPrevMatch")
        if (statListBlocks == null) missingField(reader, "statListBlocks")
        if (jerseyNumber == null) missingField(reader, "jersey_number")
        if (type == null) missingField(reader, "type")
        if (lineupStarting == null) missingField(reader, "lineupStarting")
        return MatchLineupFragment.LineupEntry(
            startXIPrevMatch = startXIPrevMatch,
            statListBlocks = statListBlocks,
            captain = captain,
            jerseyNumber = jerseyNumber,
            type = type,
            lineupStarting = lineupStarting,
            substitutions = substitutions,
            coordinates = coordinates,
            player = player,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchLineupFragment.LineupEntry,
    ) {
        writer.name("startXIPrevMatch")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.startXIPrevMatch)
        writer.name("statListBlocks")
        LogoStatFragmentAdapter.obj().list()
            .toJson(writer, customScalarAdapters, value.statListBlocks)
        writer.name("captain")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.captain)
        writer.name("jersey_number")
        StringAdapter.toJson(writer, customScalarAdapters, value.jerseyNumber)
        writer.name("type")
        StatTypePlayerAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("lineupStarting")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.lineupStarting)
        writer.name("substitutions")
        SubstitutionAdapter.obj().list().nullable()
            .toJson(writer, customScalarAdapters, value.substitutions)
        writer.name("coordinates")
        VerticalAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.coordinates)
        writer.name("player")
        TypenameAndDetailsAdapter.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.player)
    }
}
