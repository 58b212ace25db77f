/*
 * Reads and writes the top-level Data of PostsFeedQuery, which holds the required postQueries
 * object decoded by FeedAdapter8. The obj() wrapper is used without buffering, and a missing key
 * ends parsing through missingField.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.PostsFeedQuery

object PostQueriesAdapter5 : Adapter<PostsFeedQuery.Data> {
    private val RESPONSE_NAMES =
        listOf(
            "postQueries",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PostsFeedQuery.Data {
        // Stays null only if the postQueries key is never seen in the loop.
        var postQueries: PostsFeedQuery.PostQueries? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    postQueries =
                        FeedAdapter8.obj()
                            .fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // missingField throws, so the Data built below always carries postQueries.
        if (postQueries == null) {
            missingField(reader, "postQueries")
        }
        return PostsFeedQuery.Data(
            postQueries = postQueries,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PostsFeedQuery.Data,
    ) {
        writer.name("postQueries")
        // Written in the same form it is read: a nested object through FeedAdapter8 inside obj().
        FeedAdapter8.obj().toJson(
            writer,
            customScalarAdapters,
            value.postQueries,
        )
    }
}
