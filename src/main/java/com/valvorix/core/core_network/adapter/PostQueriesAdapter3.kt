/*
 * Converts the data of BestPostsQuery between JSON and its model through one required
 * "postQueries" object. Both directions delegate to FeedNonEditorialPopularAdapter wrapped in
 * obj().
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.BestPostsQuery

object PostQueriesAdapter3 : Adapter<BestPostsQuery.Data> {
    private val responseNames: List<String> = listOf("postQueries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BestPostsQuery.Data {
        var postQueries: BestPostsQuery.PostQueries? = null
        // Only "postQueries" matches index 0. Any other key is skipped, and the loop stops at the
        // end of the object.
        while (reader.selectName(responseNames) == 0) {
            postQueries = FeedNonEditorialPopularAdapter.obj().fromJson(reader, customScalarAdapters)
        }

        // missingField throws when the key never appeared. There is also no nullable() wrapper, so
        // postQueries is always set on a returned Data.
        return BestPostsQuery.Data(
            postQueries = postQueries ?: missingField(reader, "postQueries")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BestPostsQuery.Data) {
        writer.name("postQueries")
        FeedNonEditorialPopularAdapter.obj().toJson(writer, customScalarAdapters, value.postQueries)
    }
}
