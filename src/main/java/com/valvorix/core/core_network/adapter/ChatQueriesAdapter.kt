/*
 * Decodes and encodes the top-level data objects of two chat room queries, each of which holds one
 * optional chatQueries field. Each fromJson scans the field names of the current object, passes
 * the chatQueries value to a nested adapter wrapped with obj() and nullable(), and then builds the
 * data object. toJson writes the same key back through the same wrapped adapter. Neither adapter
 * calls beginObject or endObject, so the surrounding object is opened and closed by whoever calls
 * them.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetChatRoomByEntityIdQuery
import com.valvorix.core.core_network.GetChatRoomQuery.ChatQueries
import com.valvorix.core.core_network.GetChatRoomQuery.GetChatRoomData

object ChatQueriesAdapter:Adapter<GetChatRoomByEntityIdQuery.Data>{
    /**
     * A name's position in this list is the index selectName returns, so 0 means chatQueries.
     */
    private val RESPONSE_NAMES = listOf("chatQueries")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChatRoomByEntityIdQuery.Data {
        var _chatQueries: GetChatRoomByEntityIdQuery.ChatQueries? = null

        // The loop ends on any result other than 0. A repeated chatQueries key overwrites the
        // earlier value. An absent key leaves null, which is accepted because the field is
        // nullable and no missingField check follows.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _chatQueries = ChatroomByEntityIdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return GetChatRoomByEntityIdQuery.Data(
            chatQueries = _chatQueries
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetChatRoomByEntityIdQuery.Data) {
        writer.name("chatQueries")
        ChatroomByEntityIdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.chatQueries)
    }
}

public object GetChatRoomDataAdapter : Adapter<GetChatRoomData> {
    private val RESPONSE_NAMES: List<String> =
        listOf(
            "chatQueries",
        )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChatRoomData {
        var chatQueries: ChatQueries? = null
        // This is the same scan as above, written as a while condition: it stops as soon as
        // selectName gives anything but 0.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // The nested adapter's result is cast to ChatQueries? before it is stored.
            chatQueries = GetChatroomAdapter.obj().nullable().fromJson(reader, customScalarAdapters) as ChatQueries?
        }
        return GetChatRoomData(chatQueries)
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetChatRoomData,
    ) {
        writer.name("chatQueries")
        GetChatroomAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.chatQueries)
    }
}
