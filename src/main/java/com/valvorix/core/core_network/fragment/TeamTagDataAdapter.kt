/*
 * Turns a first-unread-message object into ChatRoomFragment.FirstUnreadMessage. __typename is read
 * in one pass, and MessageAdapter then parses the whole object again for the chat message
 * fragment.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TeamTagDataAdapter : Adapter<ChatRoomFragment.FirstUnreadMessage> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatRoomFragment.FirstUnreadMessage {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Read the same object again for the fragment's own fields
        reader.rewind()
        // Relies on the rewind just above. Without it, MessageAdapter would start at the end of
        // the object the loop already walked.
        val chatMessageFragment = MessageAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename throws through missingField, even though the message has already
        // been parsed.
        return ChatRoomFragment.FirstUnreadMessage(
            typename ?: missingField(reader, "__typename"),
            chatMessageFragment
        )
    }

    /**
     * Mirrors fromJson: __typename comes first, then MessageAdapter's fields are written flat into
     * the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatRoomFragment.FirstUnreadMessage) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        MessageAdapter.toJson(writer, customScalarAdapters, value.chatMessageFragment)
    }
}
