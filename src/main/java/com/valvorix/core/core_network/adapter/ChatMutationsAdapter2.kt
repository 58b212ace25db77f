/*
 * Maps the "chatMutations" object of a ChatMessageViewData to and from JSON, passing the nested
 * value to SetLastMessageViewAdapter wrapped in obj() and nullable(). The outer braces are not
 * written here: fromJson and toJson only handle the fields inside an object that the caller opens.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.SetChatMessageViewMutation.ChatMessageViewData
import com.valvorix.core.core_network.SetChatMessageViewMutation.ChatMutations

object ChatMutationsAdapter2 : Adapter<ChatMessageViewData> {
    private val RESPONSE_NAMES = listOf("chatMutations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatMessageViewData {
        var _chatMutations: ChatMutations? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Unlike the buffered obj(true) used for the career field, plain obj() reads the
                // nested object straight from the reader. A JSON null and a missing key both leave
                // chatMutations null.
                0 -> _chatMutations = SetLastMessageViewAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ChatMessageViewData(
            chatMutations = _chatMutations
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatMessageViewData) {
        writer.name("chatMutations")
        SetLastMessageViewAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.chatMutations)
    }
}
