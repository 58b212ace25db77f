/*
 * Reads and writes GetCurrentUserHasPostsQuery.PostQueries, whose only field, currentUserFeed, is
 * a nested object handled by ItemsAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetCurrentUserHasPostsQuery

object CurrentUserFeedAdapter2 : Adapter<GetCurrentUserHasPostsQuery.PostQueries> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCurrentUserHasPostsQuery.PostQueries {
        var currentUserFeed: GetCurrentUserHasPostsQuery.CurrentUserFeed? = null
        // The loop runs while the next listed name is currentUserFeed (index 0). If the key
        // repeats, the last value wins; if it never appears, the field stays null, which the
        // result accepts without error.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            currentUserFeed = ItemsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        return GetCurrentUserHasPostsQuery.PostQueries(currentUserFeed = currentUserFeed)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCurrentUserHasPostsQuery.PostQueries) {
        // The currentUserFeed key is always written, and a null value becomes JSON null.
        writer.name("currentUserFeed")
        ItemsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.currentUserFeed)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "currentUserFeed"
    )
}
