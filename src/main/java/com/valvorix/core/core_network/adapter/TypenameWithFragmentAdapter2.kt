/*
 * Converts the posts feed of MainFeedFirstLoadQuery. After the typename loop, it rewinds the
 * reader so that PaginatedItemsFragmentAdapter can read the same object into postMainFeedFragment.
 * Writing puts "__typename" first and then the fragment's own fields beside it.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.MainFeedFirstLoadQuery
import com.valvorix.core.core_network.fragment.PaginatedItemsFragmentAdapter

internal object TypenameWithFragmentAdapter2 : Adapter<MainFeedFirstLoadQuery.PostsFeed> {
    private val RESPONSE_KEYS = listOf<String>(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MainFeedFirstLoadQuery.PostsFeed {
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The fragment is read from the start of the same object
        reader.rewind()
        // The fragment is read for every typename, with no type condition checked.
        val postMainFeedFragment = PaginatedItemsFragmentAdapter.fromJson(reader, customScalarAdapters)
        // The typename check comes after the fragment read, so a response without "__typename"
        // still fails through missingField.
        return MainFeedFirstLoadQuery.PostsFeed(
            typename ?: missingField(reader, "__typename"), postMainFeedFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MainFeedFirstLoadQuery.PostsFeed) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No name call comes before this, so the fragment fields share the object with
        // "__typename".
        PaginatedItemsFragmentAdapter.toJson(writer, customScalarAdapters, value.postMainFeedFragment)
    }
}
