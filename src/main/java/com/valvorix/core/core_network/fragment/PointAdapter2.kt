/*
 * Converts between JSON objects with numeric x and y fields and
 * MatchSquadLineUpListFragment.Vertical values, for Apollo parsing and serialization.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object PointAdapter2 : Adapter<MatchSquadLineUpListFragment.Vertical> {
    private val RESPONSE_NAMES: List<String> = listOf("x", "y")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): MatchSquadLineUpListFragment.Vertical {
        var x: Double? = null
        var y: Double? = null

        // Fields may arrive in any order. selectName gives the index into RESPONSE_NAMES, and any
        // other result ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> x = DoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> y = DoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both coordinates are required, so a missing x or y goes to missingField instead of
        // taking a default. For example, {"x":1.5} yields no Vertical.
        return MatchSquadLineUpListFragment.Vertical(
            x = x ?: missingField(reader, "x"),
            y = y ?: missingField(reader, "y"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchSquadLineUpListFragment.Vertical,
    ) {
        // Writes x and then y, each under its own field name.
        writer.name("x")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.x)
        writer.name("y")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.y)
    }
}
