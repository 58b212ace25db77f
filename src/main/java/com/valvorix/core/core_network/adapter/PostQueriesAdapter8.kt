/*
 * Reads and writes the top-level Data of GetCurrentUserHasPostsQuery, whose single required field
 * postQueries is a nested object delegated to CurrentUserFeedAdapter2 through obj().
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetCurrentUserHasPostsQuery

internal object PostQueriesAdapter8 : Adapter<GetCurrentUserHasPostsQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("postQueries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCurrentUserHasPostsQuery.Data {
        var postQueries: GetCurrentUserHasPostsQuery.PostQueries? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() opens and closes the postQueries object around the nested adapter's work
                // on its fields.
                0 -> postQueries = CurrentUserFeedAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A response without postQueries fails in missingField rather than yielding Data with a
        // null field.
        return GetCurrentUserHasPostsQuery.Data(
            postQueries = postQueries ?: missingField(reader, "postQueries")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetCurrentUserHasPostsQuery.Data) {
        writer.name("postQueries")
        CurrentUserFeedAdapter2.obj().toJson(writer, customScalarAdapters, value.postQueries)
    }
}
