/*
 * Reads and writes TagPopularPostsQuery.PostQueries, whose one field feedPopular is an optional
 * object parsed by TypenameContentFragmentAdapter. obj(true) buffers the whole nested object so
 * the fragment adapter can read it in full, and nullable() lets a JSON null become a null field.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.TagPopularPostsQuery

object FeedPopularAdapter2 : Adapter<TagPopularPostsQuery.PostQueries> {
    private val RESPONSE_NAMES =
        listOf(
            "feedPopular",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): TagPopularPostsQuery.PostQueries {
        // Left null when the key is absent, since fromJson makes no missingField call for it.
        var feedPopular: TagPopularPostsQuery.FeedPopular? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    feedPopular =
                        TypenameContentFragmentAdapter.obj(true)
                            .nullable()
                            .fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return TagPopularPostsQuery.PostQueries(
            feedPopular = feedPopular,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TagPopularPostsQuery.PostQueries,
    ) {
        // Uses the same obj(true).nullable() chain as fromJson, so a null feedPopular goes out as
        // JSON null under the key.
        writer.name("feedPopular")
        TypenameContentFragmentAdapter.obj(true)
            .nullable()
            .toJson(writer, customScalarAdapters, value.feedPopular)
    }
}
