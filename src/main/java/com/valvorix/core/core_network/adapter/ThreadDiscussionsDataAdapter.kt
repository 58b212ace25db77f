/*
 * Converts DiscussionCommentsQuery.UserDiscussionsQueries to and from JSON. Its one required
 * field, fetchUserDiscussionsByThreadIDs, is an array of objects, each handled by
 * ThreadInitialCommentDataAdapter. fromJson finds the array by name, decodes it, and then requires
 * that it was present, and toJson writes the same key and array shape back.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.DiscussionCommentsQuery

internal object ThreadDiscussionsDataAdapter : Adapter<DiscussionCommentsQuery.UserDiscussionsQueries> {
    private val RESPONSE_NAMES = listOf("fetchUserDiscussionsByThreadIDs")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): DiscussionCommentsQuery.UserDiscussionsQueries {
        var _fetchUserDiscussionsByThreadIDs: List<DiscussionCommentsQuery.FetchUserDiscussionsByThreadID>? = null
        reader.let {
            while (true) {
                when (it.selectName(RESPONSE_NAMES)) {
                    // Neither the elements nor the list is wrapped with nullable(), so the Kotlin
                    // type is a non-null list of non-null elements. An empty array [] is accepted
                    // and yields an empty list.
                    0 -> _fetchUserDiscussionsByThreadIDs = ThreadInitialCommentDataAdapter.obj()
                        .list()
                        .fromJson(it, customScalarAdapters)
                    else -> break
                }
            }
            val fetchUserDiscussionsByThreadIDs = _fetchUserDiscussionsByThreadIDs
            // This check covers only a missing key. missingField throws, so the returned object
            // always carries a list.
            if (fetchUserDiscussionsByThreadIDs == null) {
                missingField(it, "fetchUserDiscussionsByThreadIDs")
            } else {
                return DiscussionCommentsQuery.UserDiscussionsQueries(
                    fetchUserDiscussionsByThreadIDs = fetchUserDiscussionsByThreadIDs,
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DiscussionCommentsQuery.UserDiscussionsQueries,
    ) {
        writer.name("fetchUserDiscussionsByThreadIDs")
        // Using the same obj().list() chain as fromJson keeps the written array in the shape the
        // reader expects.
        ThreadInitialCommentDataAdapter.obj()
            .list()
            .toJson(writer, customScalarAdapters, value.fetchUserDiscussionsByThreadIDs)
    }
}
