/*
 * Maps the top-level data of GetNewsTagsQuery to and from JSON, with one required field,
 * newsQueries.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetNewsTagsQuery

object NewsQueriesAdapter: Adapter<GetNewsTagsQuery.Data> {
    private val RESPONSE_NAMES = listOf("newsQueries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNewsTagsQuery.Data {
        var _newsQueries: GetNewsTagsQuery.NewsQueries? = null
        while (true) {
            // selectName yields 0 for newsQueries, and any other value ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                // GetAdapter7 reads the nested newsQueries object.
                0 -> _newsQueries = GetAdapter7.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // newsQueries is required: if the key never appeared, missingField throws instead of Data
        // being built.
        return GetNewsTagsQuery.Data(
            newsQueries = _newsQueries ?: missingField(reader, "newsQueries")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNewsTagsQuery.Data) {
        writer.name("newsQueries")
        // No nullable() wrapper is applied, which matches the non-null newsQueries field being
        // written.
        GetAdapter7.obj().toJson(writer, customScalarAdapters, value.newsQueries)
    }
}
