/*
 * Reads a feed item by taking its `__typename` and then always reading the `ItemsPageAdapter2`
 * fragment from the start of the same object. Writing emits `__typename` and then the fragment's
 * fields flattened into the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.NewsAndSportsQuery
import com.valvorix.core.core_network.fragment.ItemsPageAdapter2

object TypenameFragmentAdapter4: Adapter<NewsAndSportsQuery.FeedItem> {
    private val FIELD_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsAndSportsQuery.FeedItem {
        var _typename: String? = null
        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Only `__typename` is selected here, and the loop ends at the first name that is
                // not it; the fragment adapter reads the rest after the rewind.
                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment's fields are read from the start of the object again
        reader.rewind()
        // Unlike the type-checked fragment reads elsewhere, this fragment is read for every
        // typename, so the result always holds a fragment value.
        val _newsMainFeedFragment = ItemsPageAdapter2.fromJson(reader, customScalarAdapters)
        // The `__typename` check runs only after the fragment has been parsed, so a missing
        // typename fails here even if the fragment read succeeded.
        return NewsAndSportsQuery.FeedItem(_typename ?: missingField(reader, "__typename"), _newsMainFeedFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsAndSportsQuery.FeedItem) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // No key is written before the fragment, so its fields sit beside `__typename` at the same
        // level, which is the shape `fromJson` expects.
        ItemsPageAdapter2.toJson(writer, customScalarAdapters, value.newsMainFeedFragment)
    }
}
