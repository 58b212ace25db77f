/*
 * Reads and writes the data payload of ChatLastMessageSubscription. Its single field,
 * chatLastMessage, is required and is handled as a nested object by MessageAdapter. The
 * surrounding object braces are not opened or closed here; fromJson only picks fields by name and
 * passes each value on.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.ChatLastMessageSubscription

object ChatLastMessageAdapter : Adapter<ChatLastMessageSubscription.Data> {

    private val RESPONSE_NAMES = listOf("chatLastMessage")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ChatLastMessageSubscription.Data {
        var chatLastMessage: ChatLastMessageSubscription.ChatLastMessage? = null

        // Each round consumes one field name. Index 0 stores the nested message, and any other
        // result ends the loop.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> chatLastMessage = MessageAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A missing chatLastMessage is never defaulted. missingField is typed Nothing, so it
        // throws instead of returning a value.
        return ChatLastMessageSubscription.Data(
            chatLastMessage = chatLastMessage ?: missingField(reader, "chatLastMessage")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChatLastMessageSubscription.Data
    ) {
        writer.name("chatLastMessage")
        // obj() wraps MessageAdapter so the message is written as its own JSON object under the
        // name written just before.
        MessageAdapter.obj().toJson(writer, customScalarAdapters, value.chatLastMessage)
    }
}
