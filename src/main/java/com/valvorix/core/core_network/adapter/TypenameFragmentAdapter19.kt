/*
 * Reads the last message of a chat in GetChatsQuery as a __typename string plus a
 * ChatMessageFragment taken from the same JSON object. fromJson makes two passes: the first picks
 * up only __typename, then the reader is rewound and MessageAdapter reads its own fields from the
 * start of the object. toJson writes __typename and then lets MessageAdapter add its fields to the
 * same object, without a name of their own.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetChatsQuery
import com.valvorix.core.core_network.fragment.ChatMessageFragment
import com.valvorix.core.core_network.fragment.MessageAdapter

object TypenameFragmentAdapter19 : Adapter<GetChatsQuery.LastMessage> {

    private val TYPENAME_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetChatsQuery.LastMessage {
        var typename: String? = null
        while (true) {
            when (reader.selectName(TYPENAME_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment fields are read from the same object again
        reader.rewind()
        val chatMessageFragment: ChatMessageFragment = MessageAdapter.fromJson(reader, customScalarAdapters)
        // typename is checked only after the fragment has been read, so a missing __typename is
        // reported after MessageAdapter has already run.
        return GetChatsQuery.LastMessage(
          typename = typename ?: missingField(reader, "__typename"),
          chatMessageFragment = chatMessageFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetChatsQuery.LastMessage
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        MessageAdapter.toJson(writer, customScalarAdapters, value.chatMessageFragment)
    }
}
