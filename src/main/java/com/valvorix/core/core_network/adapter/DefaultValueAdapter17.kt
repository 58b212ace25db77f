/*
 * Reads and writes a discussion post title that holds one optional defaultValue string. No key is
 * required for the model to be built.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.DiscussionMainInfoQuery

internal object DefaultValueAdapter17: Adapter<DiscussionMainInfoQuery.PostTitle> {

    private val KEYS = listOf("defaultValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscussionMainInfoQuery.PostTitle {
        var _defaultValue: String? = null
        while(true) {
            when(reader.selectName(KEYS)) {
                0 -> {
                    // NullableStringAdapter accepts a JSON null, so {"defaultValue": null} and an
                    // object without the key both give a null defaultValue.
                    _defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        return DiscussionMainInfoQuery.PostTitle(
            defaultValue = _defaultValue
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiscussionMainInfoQuery.PostTitle) {
        // The key is always written, as null when defaultValue is null, so a round trip turns a
        // missing key into an explicit null.
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }


}
