/*
 * Reads and writes a PlayerPosition whose fields come from one JSON object in two layers: the
 * __typename key, read here, and the position fragment's fields, which PositionsAdapter reads from
 * the same object after a rewind. toJson writes __typename and then lets PositionsAdapter add its
 * fields to the same open object, so both stay flat at one level.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PaginationFragmentAdapter : Adapter<TeammatesDataFragment.PlayerPosition> {
    private val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TeammatesDataFragment.PlayerPosition {
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Read the same object again for the fragment fields
        reader.rewind()
        val playerPositionFragment = PositionsAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename is reported only after PositionsAdapter has parsed, so an error
        // from the fragment parse surfaces first.
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return TeammatesDataFragment.PlayerPosition(
            typename = typename,
            playerPositionFragment = playerPositionFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TeammatesDataFragment.PlayerPosition
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        PositionsAdapter.toJson(writer, customScalarAdapters, value.playerPositionFragment)

    }
}
