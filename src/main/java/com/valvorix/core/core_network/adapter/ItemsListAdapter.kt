/*
 * Converts the popular non-editorial feed result to and from JSON. Its only key, items, is an
 * array of posts, each converted by PostAdapter. A JSON object without items makes parsing fail
 * instead of giving an empty feed.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.BestPostsQuery

object ItemsListAdapter : Adapter<BestPostsQuery.FeedNonEditorialPopular> {
    private val rootKeys: List<String> = listOf("items")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BestPostsQuery.FeedNonEditorialPopular {
        var items: List<BestPostsQuery.Item>? = null

        while(true) {
            when (reader.selectName(rootKeys)) {
                // Each element is read as a non-null object by PostAdapter; an empty
                // array gives an empty list, not a missing field.
                0 -> items = PostAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return BestPostsQuery.FeedNonEditorialPopular(
            items = items ?: missingField(reader, "items")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BestPostsQuery.FeedNonEditorialPopular) {
        writer.name("items")
        // nullable() sits between obj() and list() on write, so any element that is null is
        // emitted as JSON null, while non-null posts are written by PostAdapter as on read.
        PostAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
}
