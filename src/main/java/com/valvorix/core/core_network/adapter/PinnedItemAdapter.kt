/*
 * Maps the Chatroom object of GetChatsQuery between JSON and objects, with three required fields:
 * the strings "id" and "name" and the boolean "isPinned". fromJson fills local variables as
 * matching names arrive, in any order, and builds the Chatroom once selectName returns no listed
 * index. toJson emits the fields in list order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetChatsQuery

internal object PinnedItemAdapter : Adapter<GetChatsQuery.Chatroom> {

    /**
     * The position of each name here matches a when branch in fromJson: 0 is id, 1 is name, 2 is
     * isPinned.
     */
    private val RESPONSE_NAMES = listOf("id", "name", "isPinned")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetChatsQuery.Chatroom {
        var id: String? = null
        var name: String? = null
        var isPinned: Boolean? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> isPinned = BooleanAdapter.fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }

        // The fields are checked in turn, so a body with id and name but no isPinned throws
        // through missingField for "isPinned".
        return GetChatsQuery.Chatroom(
            id = id ?: missingField(reader, "id"),
            name = name ?: missingField(reader, "name"),
            isPinned = isPinned
                ?: missingField(reader, "isPinned")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetChatsQuery.Chatroom
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("isPinned")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isPinned)
    }
}
