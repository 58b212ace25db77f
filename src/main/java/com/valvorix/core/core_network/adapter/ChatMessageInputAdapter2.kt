/*
 * Writes the chatId and messageId variables of SetChatMessageViewMutation as JSON strings, in that
 * order. It writes only names and values, so the caller must open and close the enclosing object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.SetChatMessageViewMutation

object ChatMessageInputAdapter2 {
    fun toJson(writer: JsonWriter, value: SetChatMessageViewMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("chatId")
        StringAdapter.toJson(writer, customScalarAdapters, value.chatId)

        writer.name("messageId")
        StringAdapter.toJson(writer, customScalarAdapters, value.messageId)
    }
}
