/*
 * Maps ChatQueries, which holds one required getChatroom object parsed and written by
 * TypenameFragmentBAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetChatRoomQuery.ChatQueries
import com.valvorix.core.core_network.GetChatRoomQuery.GetChatroom

object GetChatroomAdapter : Adapter<ChatQueries> {

    private val RESPONSE_NAMES = listOf("getChatroom")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatQueries {
        var getChatroom: GetChatroom? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // obj(true) buffers the nested object before TypenameFragmentBAdapter reads it, which
            // lets that adapter rewind within the object.
            getChatroom = TypenameFragmentBAdapter.obj(true).fromJson(reader, customScalarAdapters)
        }
        return ChatQueries(
            getChatroom = getChatroom ?: missingField(reader, "getChatroom"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatQueries) {
        writer.name("getChatroom")
        // Uses the same buffered adapter chain as fromJson, so the written shape matches what is
        // read.
        TypenameFragmentBAdapter.obj(true).toJson(writer, customScalarAdapters, value.getChatroom)
    }
}
