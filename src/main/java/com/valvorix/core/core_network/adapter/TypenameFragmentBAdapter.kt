/*
 * Splits the GetChatroom object of GetChatRoomQuery into its __typename and a ChatRoomFragment
 * read from the same JSON object. The reads must happen in this order: __typename is selected
 * first, the reader is rewound, and ChatroomAdapter then parses the object from its start. toJson
 * writes __typename and then passes the same writer to ChatroomAdapter, without an obj() wrapper.
 */
package com.valvorix.core.core_network.adapter

import com.valvorix.core.core_network.fragment.ChatroomAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetChatRoomQuery
import com.valvorix.core.core_network.fragment.ChatRoomFragment

object TypenameFragmentBAdapter : Adapter<GetChatRoomQuery.GetChatroom> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetChatRoomQuery.GetChatroom {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // The fragment fields live in the same object, so read it again from the start
        reader.rewind()
        val chatRoomFragment = ChatroomAdapter.fromJson(reader, customScalarAdapters)

        // If __typename never appeared, missingField raises an error here, after the fragment has
        // already been parsed.
        return GetChatRoomQuery.GetChatroom(typename ?: missingField(reader, "__typename"), chatRoomFragment)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetChatRoomQuery.GetChatroom
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        ChatroomAdapter.toJson(writer, customScalarAdapters, value.chatRoomFragment)
    }
}
