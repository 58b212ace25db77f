/*
 * Reads the stat player object of the player positions query. It takes __typename and type as
 * plain strings, then reads a fragment with PositionsAdapter from the same JSON object. Writing
 * emits the two strings and lets PositionsAdapter add its own fields to the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetPlayerPositionsQuery
import com.valvorix.core.core_network.fragment.PositionsAdapter

object TypeAndTypenameAdapter:Adapter<GetPlayerPositionsQuery.StatPlayer> {
    private val RESPONSE_NAMES = listOf("__typename", "type")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerPositionsQuery.StatPlayer {
        var _typename: String? = null
        var _type: String? = null

        loop@ while (true) {
            // Both keys are strings and may come in either order. The scan stops on the first
            // result that is neither 0 nor 1.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // the fragment is read from the same object, so start it over
        reader.rewind()
        // The reader passed in must be able to go back over the current object. The fragment
        // adapter then sees every key again, including the two read above.
        val playerPositionFragment = PositionsAdapter.fromJson(reader, customScalarAdapters)

        // The required checks run only after the fragment has been read, so a fragment error
        // surfaces before a missing __typename or type.
        return GetPlayerPositionsQuery.StatPlayer(
            typename = _typename ?: missingField(reader, "__typename"),
            type = _type ?: missingField(reader, "type"),
            playerPositionFragment = playerPositionFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerPositionsQuery.StatPlayer) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("type")
        StringAdapter.toJson(writer, customScalarAdapters, value.type)
        // No key is written for the fragment; its fields go directly into this object next to
        // __typename and type.
        PositionsAdapter.toJson(writer, customScalarAdapters, value.playerPositionFragment)
    }
}
