/*
 * Reads a ChatMessagesByAnchorIdQuery.Item in two passes: the loop takes __typename, then the
 * reader is rewound and MessageAdapter reads the chat message fragment from the same object. On
 * writing, __typename comes first and the fragment's fields follow in the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.ChatMessagesByAnchorIdQuery
import com.valvorix.core.core_network.fragment.MessageAdapter

object TypenameFragmentAdapter49 : Adapter<ChatMessagesByAnchorIdQuery.Item> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatMessagesByAnchorIdQuery.Item {
        var _typename: String? = null
        while (true) {
            // Only __typename is matched, and any other result from selectName ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _typename =StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewinding to the object's start lets MessageAdapter see all its fields again; this needs
        // a reader that supports rewind.
        reader.rewind()
        val messageFragment = MessageAdapter.fromJson(reader, customScalarAdapters)
        // The fragment read by MessageAdapter is stored as chatMessageFragment, and a missing
        // __typename makes missingField throw.
        return ChatMessagesByAnchorIdQuery.Item(
            typename = _typename ?: missingField(reader, "__typename"),
            chatMessageFragment = messageFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatMessagesByAnchorIdQuery.Item) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // MessageAdapter writes its fields into the object already open, with no key before them.
        MessageAdapter.toJson(writer, customScalarAdapters, value.chatMessageFragment)
    }
}
