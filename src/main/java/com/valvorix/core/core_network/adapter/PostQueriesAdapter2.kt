/*
 * Parses and writes the top-level Data of PostsDraftsByUserIdQuery. Its only field, "postQueries",
 * is required and is handled by CurrentUserFeedAdapter inside obj().
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.PostsDraftsByUserIdQuery.Data
import com.valvorix.core.core_network.PostsDraftsByUserIdQuery.PostQueries

object PostQueriesAdapter2 : Adapter<Data> {
    private val RESPONSE_NAMES = listOf("postQueries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var _postQueries: PostQueries? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() opens and closes the nested JSON object around CurrentUserFeedAdapter,
                // which only deals with the fields inside it.
                0 -> _postQueries = CurrentUserFeedAdapter.obj()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent "postQueries" key leaves the variable null, and missingField then throws, so
        // no Data is built without it.
        return Data(
            postQueries = _postQueries ?: missingField(reader, "postQueries")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("postQueries")
        CurrentUserFeedAdapter.obj()
            .toJson(writer, customScalarAdapters, value.postQueries)
    }
}
