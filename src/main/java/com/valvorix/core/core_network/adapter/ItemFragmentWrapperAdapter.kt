/*
 * Maps a chat Message that pairs its __typename with the fields MessageAdapter reads. Parsing
 * takes two passes over one object. The first pass picks out __typename, and after a rewind the
 * second gives the whole object to MessageAdapter. Writing puts __typename first and then
 * MessageAdapter's fields, all in the object the caller has opened.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.ChatLastMessageSubscription.Message
import com.valvorix.core.core_network.fragment.MessageAdapter

object ItemFragmentWrapperAdapter : Adapter<Message> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Message {
        var typename: String? = null
        // Only index 0 keeps the loop going; reaching the end of the object stops it, and a
        // duplicate __typename overwrites the earlier one.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // The fragment adapter reads the same object again from its start.
        reader.rewind()
        val chatMessageFragment = MessageAdapter.fromJson(reader, customScalarAdapters)
        // If __typename never appeared, missingField fails the parse here, after MessageAdapter
        // has already run.
        return Message(
            typename = typename ?: missingField(reader, "__typename"),
            chatMessageFragment = chatMessageFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Message) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // MessageAdapter writes into the same open object, so its fields come right after
        // __typename with no nesting.
        MessageAdapter.toJson(writer, customScalarAdapters, value.chatMessageFragment)
    }
}
