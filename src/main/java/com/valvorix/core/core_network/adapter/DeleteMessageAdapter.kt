/*
 * Maps the ChatMutations part of DeleteChatMessageMutation to and from JSON, where the one field
 * is the required boolean deleteMessage. Both methods work inside an object opened by the caller.
 * Reading pulls fields until selectName reports no match, then checks that the flag was seen.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.DeleteChatMessageMutation

internal object DeleteMessageAdapter : Adapter<DeleteChatMessageMutation.ChatMutations> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): DeleteChatMessageMutation.ChatMutations {
        var deleteMessage: Boolean? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> deleteMessage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the key never appeared, the variable stays null and missingField throws, so a
        // ChatMutations is only built with a real true or false.
        if (deleteMessage == null) missingField(reader, "deleteMessage")

        return DeleteChatMessageMutation.ChatMutations(deleteMessage)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteChatMessageMutation.ChatMutations) {
        writer.name("deleteMessage")

        BooleanAdapter.toJson(writer, customScalarAdapters, value.deleteMessage)
    }

    private val RESPONSE_NAMES = listOf("deleteMessage")
}
