/*
 * Converts the JSON object holding the discussions-by-thread-ids result to and from its typed
 * model, which has one required list field. fromJson scans the object's keys, parses the matching
 * array with UnreadCountAdapter wrapped as object and then list, and fails if the key never
 * appeared. toJson writes the same key and array back.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.DiscussionUnreadCommentsQuery

object DiscussionsByThreadIdsAdapter :
    Adapter<DiscussionUnreadCommentsQuery.UserDiscussionsQueries> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): DiscussionUnreadCommentsQuery.UserDiscussionsQueries {
        var fetchUserDiscussionsByThreadIDs: List<DiscussionUnreadCommentsQuery.FetchUserDiscussionsByThreadID>? =
            null

        // The loop reads keys until selectName stops returning a listed index; only index 0, the
        // array key, is handled.
        while (true) {
            when (reader.selectName(NAMES)) {
                0 -> fetchUserDiscussionsByThreadIDs =
                    UnreadCountAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // missingField throws, so an object without this key never yields a model, and the value
        // passed below is known to be non-null.
        if (fetchUserDiscussionsByThreadIDs == null) {
            missingField(reader, "fetchUserDiscussionsByThreadIDs")
        }
        return DiscussionUnreadCommentsQuery.UserDiscussionsQueries(
            fetchUserDiscussionsByThreadIDs = fetchUserDiscussionsByThreadIDs
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DiscussionUnreadCommentsQuery.UserDiscussionsQueries,
    ) {
        writer.name("fetchUserDiscussionsByThreadIDs")
        UnreadCountAdapter.obj().list().toJson(writer,
            customScalarAdapters, value.fetchUserDiscussionsByThreadIDs)
    }

    private val NAMES: List<String> = listOf("fetchUserDiscussionsByThreadIDs")
}
