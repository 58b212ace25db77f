/*
 * Converts DiscussionUnreadCommentsQuery.Data, whose single field userDiscussionsQueries is an
 * optional object handled by DiscussionsByThreadIdsAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.DiscussionUnreadCommentsQuery

internal object UserDiscussionsQueriesAdapter3 : Adapter<DiscussionUnreadCommentsQuery.Data> {
    private val RESPONSE_NAMES = listOf("userDiscussionsQueries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscussionUnreadCommentsQuery.Data {
        var userDiscussionsQueries: DiscussionUnreadCommentsQuery.UserDiscussionsQueries? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() checks for JSON null before obj() opens an object, so a null field
                // yields null instead of an error.
                0 -> userDiscussionsQueries = DiscussionsByThreadIdsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No missingField check follows, so an absent field and a null field both give Data with
        // userDiscussionsQueries = null.
        return DiscussionUnreadCommentsQuery.Data(
            userDiscussionsQueries = userDiscussionsQueries
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiscussionUnreadCommentsQuery.Data) {
        writer.name("userDiscussionsQueries")
        // A null value is written as JSON null through the same nullable wrapper.
        DiscussionsByThreadIdsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.userDiscussionsQueries)
    }
}
