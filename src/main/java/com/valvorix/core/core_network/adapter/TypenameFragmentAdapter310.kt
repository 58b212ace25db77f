/*
 * Handles the created message returned by the send chat message mutation: its __typename plus a
 * chat message fragment read by MessageAdapter. fromJson scans for __typename, rewinds the reader
 * to the start of the object and parses it again as the fragment. toJson writes __typename
 * followed by the fragment fields into one object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.SendChatMessageMutation
import com.valvorix.core.core_network.fragment.MessageAdapter

internal object TypenameFragmentAdapter310: Adapter<SendChatMessageMutation.CreateMessage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendChatMessageMutation.CreateMessage {
        val _response_names = listOf("__typename")
        var _typename: String? = null
        while (true) {
            // Only __typename is collected in this pass; the other fields come from the fragment
            // read after the rewind.
            when (reader.selectName(_response_names)) {
                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment fields
        reader.rewind()
        val chatMessageFragment = MessageAdapter.fromJson(reader, customScalarAdapters)
        // missingField throws if __typename never appeared, after the fragment has already been
        // parsed.
        return SendChatMessageMutation.CreateMessage(
        __typename = _typename ?: missingField(reader, "__typename"),
        chatMessageFragment = chatMessageFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendChatMessageMutation.CreateMessage) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        MessageAdapter.toJson(writer, customScalarAdapters, value.chatMessageFragment)
    }
}
