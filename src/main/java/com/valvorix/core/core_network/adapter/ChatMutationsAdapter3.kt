/*
 * Converts the top-level data of DeleteChatMessageMutation between JSON and Data, which holds one
 * optional chatMutations object read and written by DeleteMessageAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.DeleteChatMessageMutation

object ChatMutationsAdapter3 : Adapter<DeleteChatMessageMutation.Data> {

    private val RESPONSE_NAMES = listOf<String>("chatMutations")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): DeleteChatMessageMutation.Data {
        var chatMutations: DeleteChatMessageMutation.ChatMutations? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() handles the nested object's braces, and nullable() maps an explicit JSON
                // null to Kotlin null instead of passing it to DeleteMessageAdapter.
                0 -> chatMutations = DeleteMessageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // There is no missingField check, so a response without the key still yields Data with
        // chatMutations null.
        return DeleteChatMessageMutation.Data(chatMutations)
    }


    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteChatMessageMutation.Data) {
        writer.name("chatMutations")
        // The same chain is used as in fromJson, so a null value is written as JSON null and reads
        // back unchanged.
        DeleteMessageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.chatMutations)
    }

}
