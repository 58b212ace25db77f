/*
 * Maps a Feed object that carries its __typename plus the fields ItemsPageAdapter2 handles.
 * fromJson first scans the object for __typename, then rewinds and hands the whole object to
 * ItemsPageAdapter2, and builds Feed from both results. toJson writes __typename and then lets
 * ItemsPageAdapter2 append its fields to the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.FootballTeamTagNewsFeedQuery.Feed
import com.valvorix.core.core_network.fragment.ItemsPageAdapter2

object ActionFragmentWrapperAdapter : Adapter<Feed> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Feed {
        var typename: String? = null
        // The loop ends at the first selectName result other than 0, which with this one-name list
        // is the end of the object; a repeated __typename keeps the last value.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // The fragment adapter reads the same object again from its start.
        reader.rewind()
        val newsMainFeedFragment = ItemsPageAdapter2.fromJson(reader, customScalarAdapters)
        // A missing __typename fails through missingField, even though ItemsPageAdapter2 has
        // already parsed the fragment by this point.
        return Feed(
            typename = typename ?: missingField(reader, "__typename"),
            newsMainFeedFragment = newsMainFeedFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Feed) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // No beginObject or endObject here, so the object must already be open, as obj() does; the
        // fragment's fields follow __typename inside it.
        ItemsPageAdapter2.toJson(writer, customScalarAdapters, value.newsMainFeedFragment)
    }
}
