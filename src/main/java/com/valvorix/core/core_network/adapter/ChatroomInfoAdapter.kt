/*
 * Converts one entry of the GetChatsQuery chat list between JSON and
 * GetChatsQuery.GetChatroomList. fromJson walks the object's keys and hands each listed key to a
 * nested adapter: PinnedItemAdapter for the chatroom, TypenameFragmentAdapter16 and
 * TypenameFragmentAdapter19 for the two message fields, and NullableIntAdapter for the count. It
 * then builds the result. toJson delegates to writeValue, which emits the same four keys in list
 * order. Only chatroom is required.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetChatsQuery

internal object ChatroomInfoAdapter : Adapter<GetChatsQuery.GetChatroomList> {
    /**
     * Each name's position is the number matched by the when branches in fromJson, so reordering
     * or inserting names means renumbering those branches.
     */
    private val RESPONSE_NAMES = listOf(
        "chatroom",
        "firstUnreadMessage",
        "lastMessage",
        "unreadMessagesCount"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetChatsQuery.GetChatroomList) {
        writeValue(writer, customScalarAdapters, value)
    }

    /**
     * Expects the reader to be already inside the object, because no beginObject call is made
     * here. A key seen twice keeps its last value, and any selectName result outside 0..3 ends the
     * loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChatsQuery.GetChatroomList  {
        var chatroom: GetChatsQuery.Chatroom?  = null
        var firstUnreadMessage: GetChatsQuery.FirstUnreadMessage?  = null
        var lastMessage: GetChatsQuery.LastMessage?  = null
        var unreadMessagesCount: Int?  = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> chatroom = PinnedItemAdapter.obj().fromJson(reader, customScalarAdapters).also {
                    chatroom = it
                }
                // nullable() turns a JSON null into null, so an absent key and an explicit null
                // both leave this field null, and the two cases can't be told apart afterwards.
                1 -> firstUnreadMessage = TypenameFragmentAdapter16.obj(true).nullable().fromJson(reader, customScalarAdapters).also {
                    firstUnreadMessage = it
                }
                2 -> lastMessage = TypenameFragmentAdapter19.obj(true).nullable().fromJson(reader, customScalarAdapters).also {
                    lastMessage = it
                }
                3 -> unreadMessagesCount = NullableIntAdapter.fromJson(reader, customScalarAdapters).also {
                    unreadMessagesCount = it
                }
                else -> break
            }
        }
        var result: GetChatsQuery.GetChatroomList
        // Example: {"unreadMessagesCount": 3} with no chatroom key reaches missingField, which
        // throws, so the !! below never sees null.
        if (chatroom == null) {
            missingField(reader, "chatroom")
        }
        result = GetChatsQuery.GetChatroomList(
            chatroom = chatroom!!,
            firstUnreadMessage = firstUnreadMessage,
            lastMessage = lastMessage,
            unreadMessagesCount = unreadMessagesCount
        )
        return result
    }

    /**
     * Writes only name/value pairs with no beginObject or endObject, so the caller must already
     * have opened the enclosing object. Null fields are still written, as JSON null.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetChatsQuery.GetChatroomList) {
        writer.name("chatroom")
        PinnedItemAdapter.obj().toJson(writer, customScalarAdapters, value.chatroom)

        writer.name("firstUnreadMessage")
        TypenameFragmentAdapter16.obj(true).nullable().toJson(writer, customScalarAdapters, value.firstUnreadMessage)

        writer.name("lastMessage")
        TypenameFragmentAdapter19.obj(true).nullable().toJson(writer, customScalarAdapters, value.lastMessage)

        writer.name("unreadMessagesCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.unreadMessagesCount)    }
}
