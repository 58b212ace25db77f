/*
 * Reads and writes one defaultValue field as a nullable string, converting between JSON and a Name
 * value. fromJson never opens or closes an object, so the reader must already be inside one.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DefaultValueAdapter18 : Adapter<Name> {

    private val responseNames = listOf("defaultValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Name {
        var defaultValue: String? = null

        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // There is no missingField check here. An object without defaultValue, or with a JSON null
        // for it, still yields a Name whose defaultValue is null.
        return Name(
            defaultValue = defaultValue
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Name) {
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
