/*
 * Converts a point made of two required doubles, x and y, to
 * TeamMostPopularLineupFragment.Vertical and back. fromJson accepts the keys in either order and
 * checks both only after the listed keys are exhausted. toJson always emits x before y.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PointFragmentAdapter : Adapter<TeamMostPopularLineupFragment.Vertical> {
    private val RESPONSE_NAMES = listOf<String>("x", "y")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TeamMostPopularLineupFragment.Vertical {
        var x: Double? = null
        var y: Double? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // DoubleAdapter reads each JSON number as a Double. For example, {"y":2.5,"x":1}
                // yields x=1.0 and y=2.5.
                0 -> x = DoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> y = DoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // x is checked before y, so an empty object reports x as the missing field.
                    if (x == null) {
                        missingField(reader, "x")
                    }
                    if (y == null) {
                        missingField(reader, "y")
                    }
                    return TeamMostPopularLineupFragment.Vertical(x = x, y = y)
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TeamMostPopularLineupFragment.Vertical
    ) {
        writer.name("x")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.x)
        writer.name("y")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.y)
    }
}
