/*
 * Reads and writes the NewsTitle object of DiscussionMainInfoQuery, which holds one optional
 * string, defaultValue. Because the field is nullable there is no missing-field check, so an
 * absent key still yields a NewsTitle with defaultValue = null. toJson always writes the key and
 * lets NullableStringAdapter emit null when there is no value.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.DiscussionMainInfoQuery

internal object DefaultValueAdapter12 : Adapter<DiscussionMainInfoQuery.NewsTitle> {
    private val RESPONSE_NAMES = listOf("defaultValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscussionMainInfoQuery.NewsTitle {
        var defaultValue: String? = null
        // The loop ends when selectName finds no further key, and keys other than defaultValue are
        // skipped.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return DiscussionMainInfoQuery.NewsTitle(
          defaultValue = defaultValue
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiscussionMainInfoQuery.NewsTitle) {
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
