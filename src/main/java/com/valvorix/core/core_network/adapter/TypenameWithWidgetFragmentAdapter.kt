/*
 * Handles the Item entries of GetChatMessagesQuery, each made of a __typename string and a
 * chatMessageFragment produced by MessageAdapter. Parsing reads one JSON object twice: once to
 * find __typename, and again after a rewind so that MessageAdapter sees every field from the
 * beginning. This only works with a rewindable reader, such as one buffered by obj(true). Writing
 * emits __typename and then the fragment's fields into one flat object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetChatMessagesQuery.Item
import com.valvorix.core.core_network.fragment.MessageAdapter

object TypenameWithWidgetFragmentAdapter : Adapter<Item> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Item {
        var typename: String? = null
        // The first pass stops once selectName returns anything but 0, which skips everything
        // except __typename.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment fields live in the same object, so read it again from the start
        reader.rewind()
        val chatMessageFragment = MessageAdapter.fromJson(reader, customScalarAdapters)
        // missingField throws, so an Item is returned only when __typename was read. It is checked
        // after MessageAdapter has run.
        if (typename == null) missingField(reader, "__typename")
        return Item(typename, chatMessageFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Item) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // MessageAdapter writes its fields into the object already holding __typename, keeping the
        // flat shape that fromJson expects.
        MessageAdapter.toJson(writer, customScalarAdapters, value.chatMessageFragment)
    }
}
