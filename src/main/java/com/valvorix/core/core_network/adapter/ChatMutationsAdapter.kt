/*
 * Reads and writes the response object that holds one optional chatMutations field, passing the
 * nested object to CreateMessageAdapter wrapped by nullable() so a JSON null is accepted. The loop
 * keeps only a name at index 0 and stops at any other selectName result.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.SendChatMessageMutation.ChatMutations
import com.valvorix.core.core_network.SendChatMessageMutation.SendChatMessageData

object ChatMutationsAdapter : com.apollographql.apollo.api.Adapter<SendChatMessageData> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): SendChatMessageData {
        // Stays null when the field is absent or JSON null, and no missing-field check rejects
        // that case.
        var chatMutations: ChatMutations? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> chatMutations = CreateMessageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SendChatMessageData(
            chatMutations = chatMutations
        )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: SendChatMessageData) {
        writeValue(writer, customScalarAdapters, value)
    }

    /**
     * Writes only the name and the value, so the caller must already have opened the enclosing
     * JSON object.
     */
    fun writeValue(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: SendChatMessageData) {
        writer.name("chatMutations")
        CreateMessageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.chatMutations)
    }

    /**
     * The position of each name here is the branch number in fromJson, so "chatMutations" has to
     * stay at index 0.
     */
    private val RESPONSE_NAMES: List<String> = listOf("chatMutations")
}
