/*
 * Reads and writes the NewsQueries wrapper of a NewsByIdQuery response, whose one required field
 * "get" goes to CommentsConnectionAdapter. Neither method opens or closes the enclosing JSON
 * object, so the reader and writer must already be inside it.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.NewsByIdQuery.Get
import com.valvorix.core.core_network.NewsByIdQuery.NewsQueries

object GetAdapter8 : Adapter<NewsQueries> {
    private val RESPONSE_NAMES = listOf("get")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): NewsQueries {
        var _get: Get? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    _get =
                        CommentsConnectionAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return NewsQueries(
            get = _get ?: missingField(reader, "get"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NewsQueries,
    ) {
        writer.name("get")
        CommentsConnectionAdapter.obj(true).toJson(writer, customScalarAdapters, value.get)
    }
}
