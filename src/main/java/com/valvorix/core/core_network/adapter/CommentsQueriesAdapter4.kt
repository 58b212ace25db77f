/*
 * Decodes and encodes the top-level data of the user comments query, whose single required key
 * "commentsQueries" is read and written through ByUserAdapter wrapped by obj(). fromJson scans
 * keys until selectName reports none it knows, then builds the data object; toJson writes the key
 * and hands the value to the same nested adapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetUserCommentsQuery

internal object CommentsQueriesAdapter4: Adapter<GetUserCommentsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserCommentsQuery.Data {
        val _response_names = listOf("commentsQueries")
        var _commentsQueries: GetUserCommentsQuery.ByUserData? = null
        while (true) {
            // Index 0 matches "commentsQueries"; any other result ends the loop, and a repeated
            // key overwrites the earlier value.
            when (reader.selectName(_response_names)) {
                0 -> _commentsQueries = ByUserAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the key never appeared, missingField throws instead of building data with a null
        // field.
        return GetUserCommentsQuery.Data(
        commentsQueries = _commentsQueries ?: missingField(reader, "commentsQueries")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserCommentsQuery.Data) {
        writer.name("commentsQueries")
        ByUserAdapter.obj().toJson(writer, customScalarAdapters, value.commentsQueries)
    }
}
