/*
 * Reads a Suspended in two passes over one JSON object. The first pass takes __typename and
 * fieldPosition. After a rewind, PlayerFragmentAdapter6 reads the spread fragment's fields into
 * matchSquadPlayer. Writing puts all three into the same object, so the fragment's keys sit beside
 * the two named ones instead of under a key of their own.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.type.Position
import com.valvorix.core.core_network.type.adapter.PositionAdapter

internal object FieldPositionFragmentAdapter : Adapter<Suspended> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "fieldPosition")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Suspended {
        var typename: String? = null
        var position: Position? = null
        while (true) {
            // Indexes 0 and 1 follow the order of RESPONSE_NAMES, so reordering that list would
            // swap which adapter reads which value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> position = PositionAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fields of the spread fragment
        reader.rewind()
        val matchSquadPlayer = PlayerFragmentAdapter6.fromJson(reader, customScalarAdapters)
        // The required-field checks run after the fragment read, so a missing __typename or
        // fieldPosition is reported only once PlayerFragmentAdapter6 has finished.
        val __typename = typename ?: missingField(reader, "__typename")
        val fieldPosition = position ?: missingField(reader, "fieldPosition")
        return Suspended(
            __typename = __typename,
            fieldPosition = fieldPosition,
            matchSquadPlayer = matchSquadPlayer)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Suspended) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("fieldPosition")
        PositionAdapter.toJson(writer, customScalarAdapters, value.fieldPosition)
        // There is no writer.name call here because the fragment writes its own keys.
        PlayerFragmentAdapter6.toJson(writer, customScalarAdapters, value.matchSquadPlayer)
    }
}
