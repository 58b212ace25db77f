/*
 * Converts the chatQueries response object for ChatMessagesByAnchorIdQuery between JSON and its
 * Data class. MiddleMessagesAdapter handles the nested object in both directions, reading and
 * writing use the same single key, and the field may be null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.ChatMessagesByAnchorIdQuery

internal object ChatQueriesAdapter3 : Adapter<ChatMessagesByAnchorIdQuery.Data> {
    /**
     * The position of a name in this list is the index selectName returns, so index 0 in fromJson
     * means "chatQueries".
     */
    private val responseNames: List<String> = listOf("chatQueries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatMessagesByAnchorIdQuery.Data {
        var chatQueries: ChatMessagesByAnchorIdQuery.ChatQueries? = null

        while (true) {
            when (reader.selectName(responseNames)) {
                // A JSON null leaves chatQueries null, and so does a response without this key,
                // because unlike the required fields elsewhere there is no missingField check
                // afterwards.
                0 -> chatQueries = MiddleMessagesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return ChatMessagesByAnchorIdQuery.Data(
            chatQueries = chatQueries,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatMessagesByAnchorIdQuery.Data) {
        writer.name("chatQueries")
        MiddleMessagesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.chatQueries)
    }
}
