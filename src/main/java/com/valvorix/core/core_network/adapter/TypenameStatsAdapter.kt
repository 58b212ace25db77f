/*
 * Builds the CurrentUserFeed of the drafts-by-user query from one JSON object read twice: once for
 * the required __typename and, after a rewind, once through PaginatedItemsFragmentAdapter for
 * postMainFeedFragment. toJson writes __typename and then has the fragment adapter write its
 * fields flat into the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.PostsDraftsByUserIdQuery
import com.valvorix.core.core_network.fragment.PaginatedItemsFragmentAdapter

object TypenameStatsAdapter : Adapter<PostsDraftsByUserIdQuery.CurrentUserFeed> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostsDraftsByUserIdQuery.CurrentUserFeed {
        var typename: String? = null
        // The first pass captures only __typename; any selectName result other than 0 stops it and
        // leaves the rest to the fragment.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Read the same object again for the fragment's fields
        reader.rewind()
        // The rewind lets the fragment adapter start over at the first key of the same object,
        // which is why it runs only after the first pass is finished.
        val postMainFeedFragment = PaginatedItemsFragmentAdapter.fromJson(reader, customScalarAdapters)
        // missingField throws when __typename never appeared, so a CurrentUserFeed always carries
        // a non-null typename.
        return PostsDraftsByUserIdQuery.CurrentUserFeed(
            typename = typename ?: missingField(reader, "__typename"),
            postMainFeedFragment = postMainFeedFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostsDraftsByUserIdQuery.CurrentUserFeed) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // With no preceding writer.name, the fragment's fields end up beside __typename rather
        // than nested under a key.
        PaginatedItemsFragmentAdapter.toJson(writer, customScalarAdapters, value.postMainFeedFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
