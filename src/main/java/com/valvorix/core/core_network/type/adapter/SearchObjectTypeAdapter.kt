/*
 * Converts the SearchObjectType enum between its raw JSON string and the Kotlin value, using
 * fromRawValue for reading and rawValue for writing.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.SearchObjectType

internal object SearchObjectTypeAdapter : Adapter<SearchObjectType> {
    /**
     * The !! means a JSON null throws a NullPointerException instead of reaching fromRawValue.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchObjectType =
        SearchObjectType.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchObjectType) {
        writer.value(value.rawValue)
    }
}
