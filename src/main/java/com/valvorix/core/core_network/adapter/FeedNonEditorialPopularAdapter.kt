/*
 * Reads and writes the PostQueries wrapper of the best posts query. Its only field,
 * feedNonEditorialPopular, is delegated to ItemsListAdapter, wrapped by obj() for the object
 * braces and by nullable() for a JSON null. Because the field is optional, a response without it
 * still yields a PostQueries, with a null feed.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.BestPostsQuery.FeedNonEditorialPopular
import com.valvorix.core.core_network.BestPostsQuery.PostQueries

internal object FeedNonEditorialPopularAdapter : Adapter<PostQueries> {
    private val RESPONSE_NAMES: List<String> = listOf<String>("feedNonEditorialPopular")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostQueries {
        var feedNonEditorialPopular: FeedNonEditorialPopular? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> feedNonEditorialPopular = ItemsListAdapter.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        return PostQueries(
            feedNonEditorialPopular = feedNonEditorialPopular
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PostQueries,
    ) {
        writer.name("feedNonEditorialPopular")
        // The name is always written, and a null feed goes out as a JSON null instead of being
        // left out.
        ItemsListAdapter.obj().nullable().toJson(writer, customScalarAdapters,
            value.feedNonEditorialPopular)
    }
}
