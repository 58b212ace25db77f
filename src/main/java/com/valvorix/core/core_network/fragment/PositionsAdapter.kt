/*
 * Reads and writes PlayerPositionFragment, whose only field is the positions list;
 * LineupPositionAdapter parses each element as an object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PositionsAdapter : Adapter<PlayerPositionFragment> {
    private val TYPENAME_FIELDS = listOf("positions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            PlayerPositionFragment {
        var positions: List<PlayerPositionFragment.Position2?>? = null
        // If positions is absent, the loop ends at once and positions stays null, since no
        // missingField check follows.
        while (reader.selectName(TYPENAME_FIELDS) == 0) {
            positions =
                LineupPositionAdapter.obj().nullable().list().nullable()
                    .fromJson(
                        reader,
                        customScalarAdapters
                    )
        }
        return PlayerPositionFragment(positions = positions)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PlayerPositionFragment
    ) {
        writer.name("positions")
        LineupPositionAdapter
            .obj().nullable().list().nullable()
            .toJson(writer, customScalarAdapters, value.positions)
    }
}
