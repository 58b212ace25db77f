/*
 * Converts one page of chat message history between JSON and HistoryMessages, made of an array of
 * message items and a pagination object. Both nested adapters are wrapped with obj(true), which
 * buffers each object so it can be read again from its start.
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
import com.valvorix.core.core_network.GetChatMessagesQuery.HistoryMessages

/**
 * A page of a chat's history: the required items list and the optional cursor pagination. Each item
 * and the pagination are read with rewinding, as their adapters read a fragment from the same object.
 */
object PagedItemsAdapter2 : Adapter<HistoryMessages> {
    private val RESPONSE_NAMES = listOf("items", "pagination")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HistoryMessages {
        var items: List<com.valvorix.core.core_network.GetChatMessagesQuery.Item>? = null
        var pagination: com.valvorix.core.core_network.GetChatMessagesQuery.HistoryMessagesPagination? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // list() applies the item adapter to each array element in turn. Neither the array
                // nor its elements have a nullable() wrapper, unlike pagination.
                0 -> items = TypenameWithWidgetFragmentAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                1 -> pagination = PaginationByCursorAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing items key reaches missingField. An empty array passes as an empty list, and a
        // missing pagination simply stays null.
        return HistoryMessages(
            items = items ?: missingField(reader, "items"),
            pagination = pagination,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HistoryMessages) {
        writer.name("items")
        TypenameWithWidgetFragmentAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.items)
        writer.name("pagination")
        // pagination is written even when null, as an explicit JSON null.
        PaginationByCursorAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.pagination)
    }
}
