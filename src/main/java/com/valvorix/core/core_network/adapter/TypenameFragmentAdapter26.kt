/*
 * Builds MainFeedFirstLoadQuery.SuperTop in two passes: it reads __typename, rewinds, and then
 * lets PaginatedItemsFragmentAdapter parse the same object into postMainFeedFragment. Writing
 * emits __typename and then the fragment's fields into one flat object.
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

internal object TypenameFragmentAdapter26: Adapter<MainFeedFirstLoadQuery.SuperTop> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MainFeedFirstLoadQuery.SuperTop {
        var typename: String? = null

        while(true) {
            // Only __typename is kept on this pass; any other selectName result ends the loop and
            // leaves the remaining fields to the fragment adapter.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // rewind so the fragment adapter reads the same object from its start
        reader.rewind()
        val postMainFeedFragment = PaginatedItemsFragmentAdapter.fromJson(reader, customScalarAdapters)

        // This check comes after the fragment parse, so a fragment failure is reported before a
        // missing __typename.
        if (typename == null) {
            missingField(reader, "__typename")
        }

        return MainFeedFirstLoadQuery.SuperTop(

            typename = typename,
            postMainFeedFragment = postMainFeedFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MainFeedFirstLoadQuery.SuperTop
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment's fields land in the caller's open object next to __typename, not in a
        // nested object.
        PaginatedItemsFragmentAdapter.toJson(writer, customScalarAdapters, value.postMainFeedFragment)
    }
}
