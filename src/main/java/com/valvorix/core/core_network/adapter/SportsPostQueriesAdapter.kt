/*
 * Builds the root Data of the posts feed with sports query from its two top-level fields,
 * postQueries and sports, and writes them back in that order. Each field goes to its own adapter
 * and both are required.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.PostsFeedWithSportsQuery.Data
import com.valvorix.core.core_network.PostsFeedWithSportsQuery.PostQueries
import com.valvorix.core.core_network.PostsFeedWithSportsQuery.Sports2

object SportsPostQueriesAdapter : Adapter<Data> {

    /**
     * The list index picks the when branch, 0 for postQueries and 1 for sports, so reordering this
     * list means swapping the branches too.
     */
    private val RESPONSE_NAMES = listOf("postQueries", "sports")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var postQueries: PostQueries? = null
        var sports: Sports2? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Keys may arrive in either order; each match fills one variable, and the loop
                // ends when selectName returns neither 0 nor 1.
                0 -> postQueries = PostsFeedWithSportsPostQueriesAdapter.obj().fromJson(reader, customScalarAdapters)
                1 -> sports = TypenameFragmentAdapter42.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The two checks run in argument order, so when both keys are missing the thrown error
        // names postQueries.
        return Data(
            postQueries = postQueries ?: missingField(reader, "postQueries"),
            sports = sports ?: missingField(reader, "sports")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("postQueries")
        PostsFeedWithSportsPostQueriesAdapter.obj().toJson(writer, customScalarAdapters, value.postQueries)
        writer.name("sports")
        // obj(true) mirrors the buffered read above, letting TypenameFragmentAdapter42 handle the
        // sports object the same way in both directions.
        TypenameFragmentAdapter42.obj(true).toJson(writer, customScalarAdapters, value.sports)
    }
}
