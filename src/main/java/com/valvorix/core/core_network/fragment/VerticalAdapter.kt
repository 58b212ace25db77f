/*
 * Reads and writes a coordinates object holding a single required vertical field. fromJson reads
 * vertical as a nested object through PointAdapter2 and fails via missingField if it never
 * appeared. toJson always writes the name and the nested object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object VerticalAdapter : Adapter<CoordinatesFragment.Coordinates> {
    private val RESPONSE_NAMES = listOf("vertical")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CoordinatesFragment.Coordinates {
        var vertical: MatchSquadLineUpListFragment.Vertical? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() makes PointAdapter2 read the nested object between its own braces; no
                // nullable() wrapper is used, matching the non-null field.
                0 -> vertical = PointAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        val _flt_vertical: MatchSquadLineUpListFragment.Vertical = vertical ?: missingField(reader, "vertical")

        return CoordinatesFragment.Coordinates(
            vertical = _flt_vertical
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CoordinatesFragment.Coordinates) {
        writer.name("vertical")
        PointAdapter2.obj().toJson(writer, customScalarAdapters, value.vertical)
    }
}
