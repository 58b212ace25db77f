/*
 * Converts a NewsFeed from the first-load main feed query. A NewsFeed is __typename plus the
 * fields of a fragment handled by ItemsPageAdapter2, all in one JSON object. Reading takes two
 * passes over that object, with the second starting at its beginning after rewind(). Writing puts
 * __typename first and then lets ItemsPageAdapter2.writeValue add the fragment fields.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.MainFeedFirstLoadQuery.NewsFeed
import com.valvorix.core.core_network.fragment.ItemsPageAdapter2

object TypenameWithFragmentAltAdapter : Adapter<NewsFeed> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsFeed {
        var _typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment's fields
        reader.rewind()
        val newsMainFeedFragment = ItemsPageAdapter2.fromJson(reader, customScalarAdapters)
        // A missing __typename is only reported after the fragment has been read, so an error in
        // the fragment is thrown first.
        return NewsFeed(
            __typename = _typename ?: missingField(reader, "__typename"),
            newsMainFeedFragment = newsMainFeedFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsFeed) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        ItemsPageAdapter2.writeValue(writer, customScalarAdapters, value.newsMainFeedFragment)
    }
}
