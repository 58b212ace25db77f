/*
 * Parses the Feed selection of MainFeedFirstLoadWithSportsQuery as __typename plus a
 * NewsMainFeedFragment that ItemsPageAdapter2 builds from the same JSON object. The first loop
 * reads only __typename, and after a rewind the fragment adapter reads the object again. toJson
 * writes __typename and then the fragment's fields into the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.MainFeedFirstLoadWithSportsQuery
import com.valvorix.core.core_network.fragment.ItemsPageAdapter2
import com.valvorix.core.core_network.fragment.NewsMainFeedFragment

public object TypedFragmentPairAdapter : Adapter<MainFeedFirstLoadWithSportsQuery.Feed> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MainFeedFirstLoadWithSportsQuery.Feed {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without the rewind, the reader would stay at the end of the object and the fragment
        // adapter would find no fields.
        reader.rewind()
        val newsMainFeedFragment: NewsMainFeedFragment =
            ItemsPageAdapter2.fromJson(reader, customScalarAdapters)

        // __typename is checked only after the fragment is parsed. A missing __typename therefore
        // throws through missingField even if the fragment parsed successfully.
        return MainFeedFirstLoadWithSportsQuery.Feed(
            __typename = __typename ?: missingField(reader, "__typename"),
            newsMainFeedFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MainFeedFirstLoadWithSportsQuery.Feed
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ItemsPageAdapter2.toJson(writer, customScalarAdapters, value.newsMainFeedFragment)
    }
}
