/*
 * Converts a lineup entry between JSON and PlayerLineupFragment.Lineup: a required boolean
 * lineupStarting and an optional player object that UserFragmentAdapter parses into a
 * StatPlayerFragment.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object LineupStartingAdapter : Adapter<PlayerLineupFragment.Lineup> {
    private val FIELD_NAMES =
        listOf(
            "lineupStarting",
            "player",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PlayerLineupFragment.Lineup {
        var lineupStarting: Boolean? = null
        var player: StatPlayerFragment? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> lineupStarting = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // obj() reads the surrounding braces and nullable() turns a JSON null into a null
                // player, so {"lineupStarting": true, "player": null} gives Lineup(true, null).
                1 -> player = UserFragmentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only lineupStarting is checked. missingField throws when the key never appeared, and
        // because it does not return, lineupStarting is non-null in the constructor call.
        if (lineupStarting == null) missingField(reader, "lineupStarting")
        return PlayerLineupFragment.Lineup(
            lineupStarting = lineupStarting,
            player = player,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PlayerLineupFragment.Lineup,
    ) {
        writer.name("lineupStarting")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.lineupStarting)
        writer.name("player")
        UserFragmentAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.player)
    }
}
