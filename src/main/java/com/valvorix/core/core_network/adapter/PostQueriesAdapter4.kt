/*
 * Reads and writes the data root of TagPopularPostsQuery, whose only key, postQueries, is
 * delegated to FeedPopularAdapter2 as a non-null object. selectName skips unknown keys. If
 * postQueries never appears, fromJson throws through missingField after the loop ends.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.TagPopularPostsQuery

internal object PostQueriesAdapter4 : Adapter<TagPopularPostsQuery.Data> {

    private val RESPONSE_NAMES = listOf("postQueries")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TagPopularPostsQuery.Data {
        var postQueries: TagPopularPostsQuery.PostQueries? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // No nullable() wrapper is applied here, so a JSON null is not turned into a
                // Kotlin null.
                0 -> postQueries = FeedPopularAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return TagPopularPostsQuery.Data(
            postQueries = postQueries ?: missingField(reader, "postQueries")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TagPopularPostsQuery.Data
    ) {
        writer.name("postQueries")
        // The key and object are written unconditionally because postQueries is non-null in Data.
        FeedPopularAdapter2.obj().toJson(writer, customScalarAdapters, value.postQueries)
    }
}
