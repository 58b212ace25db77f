/*
 * Converts the PostsByIdData of PostsByIdQuery between JSON and objects. Its only field, the
 * required "postQueries", is parsed and written by GetAdapter inside an obj() wrapper that opens
 * and closes the nested JSON object. fromJson keeps reading names until selectName returns an
 * index outside the list, then builds the result.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.PostsByIdQuery

internal object PostQueriesAdapter : Adapter<PostsByIdQuery.PostsByIdData> {

    private val RESPONSE_NAMES = listOf("postQueries")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PostsByIdQuery.PostsByIdData {
        var postQueries: PostsByIdQuery.PostQueries? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> postQueries = GetAdapter.obj()
                    .fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }

        // A missing postQueries throws through missingField, so PostsByIdData is never built with
        // null there.
        return PostsByIdQuery.PostsByIdData(
            postQueries = postQueries
                ?: missingField(reader, "postQueries")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PostsByIdQuery.PostsByIdData
    ) {
        writer.name("postQueries")
        GetAdapter.obj()
            .toJson(writer, customScalarAdapters, value.postQueries)
    }
}
