/*
 * Decodes and encodes PostsByUserIdQuery.Data, whose one required field, postQueries, is a nested
 * object handled by FeedQueryAdapter through obj(). fromJson picks up the field while scanning
 * names and then insists that it was found, and toJson emits it under the same key.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.PostsByUserIdQuery

internal object PostQueriesDataAdapter : Adapter<PostsByUserIdQuery.Data> {
    private val RESPONSE_NAMES = listOf("postQueries")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PostsByUserIdQuery.Data {
        var _postQueries: PostsByUserIdQuery.PostQueries? = null
        reader.let {
            while (true) {
                when (it.selectName(RESPONSE_NAMES)) {
                    // A second postQueries key would replace the first value, because each match
                    // simply reassigns the variable.
                    0 -> _postQueries = FeedQueryAdapter.obj().fromJson(it, customScalarAdapters)
                    else -> break
                }
            }
            val postQueries = _postQueries
            // missingField throws, which is why this branch needs no return of its own.
            if (postQueries == null) {
                missingField(it, "postQueries")
            } else {
                return PostsByUserIdQuery.Data(
                    postQueries = postQueries,
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PostsByUserIdQuery.Data,
    ) {
        writer.name("postQueries")
        FeedQueryAdapter.obj().toJson(writer, customScalarAdapters, value.postQueries)
    }
}
