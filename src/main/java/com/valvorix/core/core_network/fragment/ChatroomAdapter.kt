/*
 * Reads and writes a chat-room entry as ChatRoomFragment. The room itself and the two message
 * objects go to other adapters, and the unread count is parsed directly. fromJson collects fields
 * in any order into local nulls and then builds the result. toJson writes all four names in list
 * order and emits JSON null for optional values that are absent. The message fields use obj(true),
 * the buffered form, which lets their adapters rewind and read the same object again.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ChatroomAdapter : com.apollographql.apollo.api.Adapter<ChatRoomFragment> {
    /**
     * The indices 0 to 3 from selectName map to these names in this order, so reordering the list
     * means reordering the when branches to match.
     */
    private val RESPONSE_NAMES = listOf("chatroom", "firstUnreadMessage", "lastMessage", "unreadMessagesCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): ChatRoomFragment {
        var chatroom: ChatRoomFragment.Chatroom? = null
        var firstUnreadMessage: ChatRoomFragment.FirstUnreadMessage? = null
        var lastMessage: ChatFragment.LastMessage? = null
        var unreadMessagesCount: kotlin.Int? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> chatroom = PinnedItemAdapter.obj().fromJson(reader, customScalarAdapters)
                1 -> firstUnreadMessage = TeamTagDataAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                2 -> lastMessage = TypenameWithFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                3 -> unreadMessagesCount = com.apollographql.apollo.api.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only chatroom is required, and missingField raises an error if it never appeared. The
        // other three fields stay null when they are missing.
        return ChatRoomFragment(
            chatroom = chatroom ?: com.apollographql.apollo.api.missingField(reader, "chatroom"),
            firstUnreadMessage = firstUnreadMessage,
            lastMessage = lastMessage,
            unreadMessagesCount = unreadMessagesCount
        )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: ChatRoomFragment) {
        writer.name("chatroom")
        PinnedItemAdapter.obj().toJson(writer, customScalarAdapters, value.chatroom)
        writer.name("firstUnreadMessage")
        TeamTagDataAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.firstUnreadMessage)
        writer.name("lastMessage")
        TypenameWithFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.lastMessage)
        writer.name("unreadMessagesCount")
        com.apollographql.apollo.api.NullableIntAdapter.toJson(writer, customScalarAdapters, value.unreadMessagesCount)
    }
}
