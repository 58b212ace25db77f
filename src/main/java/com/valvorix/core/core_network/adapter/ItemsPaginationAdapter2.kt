/*
 * Converts the middle block of messages in the chat-by-anchor query between JSON and
 * MiddleMessages, which pairs a required items list with optional pagination. Each key is routed
 * by its position in RESPONSE_NAMES to a buffered nested adapter: items to
 * TypenameFragmentAdapter49 and pagination to PaginationTypenameAdapter. The two keys may arrive
 * in either order, and after the loop only items is checked for presence.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.ChatMessagesByAnchorIdQuery

object ItemsPaginationAdapter2 : Adapter<ChatMessagesByAnchorIdQuery.MiddleMessages> {
    /**
     * Index 0 selects items and index 1 selects pagination. Reordering this list without changing
     * the when branches would swap the parsers.
     */
    private val RESPONSE_NAMES = listOf("items", "pagination")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ChatMessagesByAnchorIdQuery.MiddleMessages {
        var items: List<ChatMessagesByAnchorIdQuery.Item>? = null
        var pagination: ChatMessagesByAnchorIdQuery.Pagination? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> items = TypenameFragmentAdapter49.obj(true).list().fromJson(reader, customScalarAdapters)
                1 -> pagination = PaginationTypenameAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // pagination has no such check, so a response that lacks it still builds MiddleMessages
        // with pagination set to null.
        if (items == null) {
            missingField(reader, "items")
        }

        return ChatMessagesByAnchorIdQuery.MiddleMessages(
            items = items,
            pagination = pagination
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChatMessagesByAnchorIdQuery.MiddleMessages
    ) {
        writer.name("items")
        TypenameFragmentAdapter49.obj(true).list().toJson(writer, customScalarAdapters, value.items)
        writer.name("pagination")
        PaginationTypenameAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.pagination)
    }
}
