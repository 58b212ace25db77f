/*
 * Converts a Message value between JSON and Kotlin, where one object carries both __typename and
 * the fields of a broadcast message fragment.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameWrapperAdapter7 : Adapter<Message> {

    private val responseNames = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Message {
        var typename: String? = null

        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment fields live in the same object, so read it again from the start
        reader.rewind()
        // After the rewind, BroadcastMessageFragmentAdapter2 reads the object from its start, so
        // fields before or after __typename are all available to it.
        val broadcastMessageFragment = BroadcastMessageFragmentAdapter2.fromJson(reader, customScalarAdapters)
        return Message(
            typename = typename ?: missingField(reader, "__typename"),
            broadcastMessageFragment = broadcastMessageFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Message) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment's fields are written with no key of their own, which flattens them into
        // this object right after __typename, the layout fromJson expects.
        BroadcastMessageFragmentAdapter2.toJson(writer, customScalarAdapters, value.broadcastMessageFragment)
    }
}
