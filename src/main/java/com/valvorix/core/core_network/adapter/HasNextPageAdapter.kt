/*
 * Maps HasNextPage, an object with a single optional Boolean field hasNextPage.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetUserCommentsQuery.HasNextPage

object HasNextPageAdapter : Adapter<HasNextPage> {

    private val RESPONSE_NAMES = listOf("hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HasNextPage {
        var hasNextPage: Boolean? = null
        // Example: {"hasNextPage":true} gives true, while {} and {"hasNextPage":null} both give
        // null, so absence and explicit null can't be told apart.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> hasNextPage = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return HasNextPage(
            hasNextPage = hasNextPage,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HasNextPage) {
        writer.name("hasNextPage")
        // NullableBooleanAdapter writes JSON null when value.hasNextPage is null, so the key is
        // always emitted.
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
}
