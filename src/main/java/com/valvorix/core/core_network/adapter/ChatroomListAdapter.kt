/*
 * Converts the chat query's result object to and from JSON, holding its single required field
 * getChatroomList. Reading and writing both hand each list element to ChatroomInfoAdapter, wrapped
 * with obj() for the element's JSON object and list() for the surrounding array.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetChatsQuery

object ChatroomListAdapter : Adapter<GetChatsQuery.ChatQueries> {

    private val fieldNames = listOf("getChatroomList")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChatsQuery.ChatQueries {
        var chatroomList: List<GetChatsQuery.GetChatroomList>? = null

        // Any result from selectName other than index 0 ends the loop. If the key appears twice,
        // the later array replaces the earlier one.
        while (reader.selectName(fieldNames) == 0) {
            chatroomList = ChatroomInfoAdapter.obj().list().fromJson(reader, customScalarAdapters)
        }

        // missingField throws, so no ChatQueries is built without a chatroom list.
        if (chatroomList == null) {
            missingField(reader, "getChatroomList")
        }

        return GetChatsQuery.ChatQueries(
            chatroomList
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetChatsQuery.ChatQueries) {
        writer.name("getChatroomList")
        ChatroomInfoAdapter.obj().list().toJson(writer, customScalarAdapters, value.chatroomList)
    }
}
