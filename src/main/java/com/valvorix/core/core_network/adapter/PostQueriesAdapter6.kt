package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPostTagsQuery

/**
 * Top-level data of GetPostTagsQuery, holding only postQueries.
 */
object PostQueriesAdapter6 : Adapter<GetPostTagsQuery.Data> {
    private val RESPONSE_NAMES = listOf("postQueries")

    /**
     * Decode a [GetPostTagsQuery.Data] from the reader
     * The returned object has all its nested objects read from the reader
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetPostTagsQuery.Data {
        var postQueries: GetPostTagsQuery.PostQueries? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // No nullable() wrapper, so this adapter expects an object here.
                0 -> postQueries = GetAdapter3.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // postQueries is required: if the key is absent, missingField throws instead of returning
        // partial data.
        return GetPostTagsQuery.Data(
            postQueries = postQueries ?: missingField(reader, "postQueries"),
        )
    }

    /**
     * Encode the given [value] as JSON and write it to the [writer]
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPostTagsQuery.Data,
    ) {
        writer.name("postQueries")
        // Written as a nested object under postQueries.
        GetAdapter3.obj().toJson(writer, customScalarAdapters, value.postQueries)
    }
}
