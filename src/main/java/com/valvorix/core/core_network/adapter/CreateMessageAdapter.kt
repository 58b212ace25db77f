/*
 * Reads and writes the ChatMutations part of a SendChatMessageMutation result, which holds one
 * required "createMessage" object. That object goes through TypenameFragmentAdapter310 wrapped
 * with obj(true) in both directions, so the JSON that write produces matches what fromJson
 * expects.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.SendChatMessageMutation

internal object CreateMessageAdapter : Adapter<SendChatMessageMutation.ChatMutations> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendChatMessageMutation.ChatMutations {
        var createMessage: SendChatMessageMutation.CreateMessage? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the whole nested object before handing it over. The inner
                // adapter can then read it more than once, which adapters that rewind to read
                // fragments need.
                0 -> createMessage = TypenameFragmentAdapter310.obj(true).fromJson(
                    reader,
                    customScalarAdapters
                )

                else -> break
            }
        }

        // A response without "createMessage" fails here through missingField, so a ChatMutations
        // is never built with an empty message.
        return SendChatMessageMutation.ChatMutations(
            createMessage = createMessage ?: missingField(reader, "createMessage")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendChatMessageMutation.ChatMutations) {
        write(writer, customScalarAdapters, value)
    }

    private val RESPONSE_NAMES: List<String> = listOf("createMessage")

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendChatMessageMutation.ChatMutations) {
        writer.name("createMessage")
        TypenameFragmentAdapter310.obj(true).toJson(
            writer,
            customScalarAdapters,
            value.createMessage
        )
    }
}
