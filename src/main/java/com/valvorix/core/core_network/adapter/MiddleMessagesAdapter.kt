/*
 * Reads and writes ChatMessagesByAnchorIdQuery.ChatQueries, which holds one required nested
 * object, middleMessages, parsed by ItemsPaginationAdapter2.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.ChatMessagesByAnchorIdQuery

object MiddleMessagesAdapter : Adapter<ChatMessagesByAnchorIdQuery.ChatQueries> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatMessagesByAnchorIdQuery.ChatQueries {
        var middleMessages: ChatMessagesByAnchorIdQuery.MiddleMessages? = null
        // Each time the next listed name is middleMessages, its object is parsed. There is no
        // nullable() here, so the value is expected to be an object.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            middleMessages = ItemsPaginationAdapter2.obj().fromJson(reader, customScalarAdapters)
        }
        // If the key never appeared, middleMessages is still null and missingField throws rather
        // than building an incomplete ChatQueries.
        return ChatMessagesByAnchorIdQuery.ChatQueries(middleMessages = middleMessages ?: missingField(reader, "middleMessages"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatMessagesByAnchorIdQuery.ChatQueries) {
        writer.name("middleMessages")
        ItemsPaginationAdapter2.obj().toJson(writer, customScalarAdapters, value.middleMessages)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "middleMessages"
    )
}
