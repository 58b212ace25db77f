/*
 * Reads and writes GetChatRoomByEntityIdQuery.GetChatroomByEntityID. It first takes __typename
 * from the object, then rewinds the reader so that ChatroomAdapter can parse the fragment fields
 * from the same JSON object. Both pieces go into the result, and toJson writes them back into one
 * object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetChatRoomByEntityIdQuery
import com.valvorix.core.core_network.fragment.ChatroomAdapter

object NamedTypeFragmentAdapter : Adapter<GetChatRoomByEntityIdQuery.GetChatroomByEntityID> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetChatRoomByEntityIdQuery.GetChatroomByEntityID {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Only __typename is picked up here. The loop ends at the first key not in
                // RESPONSE_NAMES, and the fragment adapter reads the rest after the rewind.
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads its fields from the same object again
        reader.rewind()
        val chatRoomFragment = ChatroomAdapter.fromJson(reader, customScalarAdapters)

        // The check comes after the fragment is parsed, so a missing __typename fails only once
        // ChatroomAdapter has consumed the object.
        if (typename == null) missingField(reader, "__typename")
        return GetChatRoomByEntityIdQuery.GetChatroomByEntityID(typename, chatRoomFragment)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetChatRoomByEntityIdQuery.GetChatroomByEntityID,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment writes its fields directly after __typename, with no extra key, which keeps
        // them flat in the same JSON object.
        ChatroomAdapter.toJson(writer, customScalarAdapters, value.chatRoomFragment)
    }
}
