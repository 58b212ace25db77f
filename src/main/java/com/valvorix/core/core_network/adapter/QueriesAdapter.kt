/*
 * Parses and writes the top-level Data of DiscussionCommentsQuery, which holds a required
 * "commentsQueries" object and an optional "userDiscussionsQueries" object, each handled by its
 * own nested adapter wrapped in obj().
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.DiscussionCommentsQuery

object QueriesAdapter : Adapter<DiscussionCommentsQuery.Data> {
    private val FIELD_NAMES = listOf(
        "commentsQueries",
        "userDiscussionsQueries"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscussionCommentsQuery.Data {
        var commentsQueries: DiscussionCommentsQuery.CommentsQueries? = null
        var userDiscussionsQueries: DiscussionCommentsQuery.UserDiscussionsQueries? = null
        // Keys may arrive in either order, because the index returned by selectName picks the
        // branch.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> commentsQueries = FeedAdapter4.obj().fromJson(reader, customScalarAdapters)

                // nullable() turns a JSON null into a Kotlin null here, and a missing key also
                // leaves the value null.
                1 -> userDiscussionsQueries =
                    ThreadDiscussionsDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // Only commentsQueries is enforced: {"userDiscussionsQueries":{}} on its own throws, while
        // {"commentsQueries":{...}} on its own succeeds with userDiscussionsQueries = null.
        if (commentsQueries == null) {
            missingField(reader, "commentsQueries")
        }
        return DiscussionCommentsQuery.Data(
            commentsQueries = commentsQueries,
            userDiscussionsQueries = userDiscussionsQueries
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DiscussionCommentsQuery.Data
    ) {
        writer.name("commentsQueries")
        FeedAdapter4.obj().toJson(writer, customScalarAdapters, value.commentsQueries)
        // Both names are always written, so a null userDiscussionsQueries goes out as JSON null
        // through the nullable wrapper.
        writer.name("userDiscussionsQueries")
        ThreadDiscussionsDataAdapter.obj().nullable().toJson(
            writer,
            customScalarAdapters,
            value.userDiscussionsQueries
        )
    }
}
