/*
 * Converts the Feed of NewsFeedQuery, which pairs its __typename with a fragment handled by
 * ItemsPageAdapter2. Reading takes two passes over one object: first for __typename, then, after a
 * rewind, for the fragment. Writing puts __typename first and then hands the fragment to
 * ItemsPageAdapter2.writeValue.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.NewsFeedQuery
import com.valvorix.core.core_network.fragment.ItemsPageAdapter2

object TypenameFragmentWrapperAdapter4 : Adapter<NewsFeedQuery.Feed> {
    /**
     * Only __typename is picked out in the first pass; the remaining fields are read by the
     * fragment adapter after the rewind.
     */
    private val FIELD_NAMES = listOf("__typename")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsFeedQuery.Feed) {
        write(writer, customScalarAdapters, value)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsFeedQuery.Feed {
        var typename: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads the same object again from the start
        reader.rewind()
        val newsMainFeedFragment = ItemsPageAdapter2.fromJson(reader, customScalarAdapters)
        // The check comes after the fragment read, so a JSON object without __typename still goes
        // through ItemsPageAdapter2 before missingField stops it.
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return NewsFeedQuery.Feed(
            typename = typename,
            newsMainFeedFragment = newsMainFeedFragment
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsFeedQuery.Feed) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        ItemsPageAdapter2.writeValue(writer, customScalarAdapters, value.newsMainFeedFragment)
    }
}
