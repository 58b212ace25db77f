/*
 * Maps the coordinates object of a team's popular lineup, whose single required key vertical holds
 * a nested object, to and from TeamMostPopularLineupFragment.Coordinates. PointFragmentAdapter
 * handles the inner object in both directions.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object VerticalAdapter2 : Adapter<TeamMostPopularLineupFragment.Coordinates> {
    private val RESPONSE_NAMES = listOf("vertical")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): TeamMostPopularLineupFragment.Coordinates {
        var vertical: TeamMostPopularLineupFragment.Vertical? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // No nullable() wrapper is applied, so the value must be a JSON object rather than
                // null.
                0 -> vertical = PointFragmentAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the vertical key is absent altogether, missingField throws, so Coordinates never
        // carries a null vertical.
        return TeamMostPopularLineupFragment.Coordinates(
            vertical = vertical ?: missingField(reader, "vertical")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TeamMostPopularLineupFragment.Coordinates,
    ) {
        writer.name("vertical")
        PointFragmentAdapter.obj().toJson(writer, customScalarAdapters, value.vertical)
    }
}
