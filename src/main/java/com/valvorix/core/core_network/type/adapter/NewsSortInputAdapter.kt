/*
 * Maps NewsSortInput to and from a bare JSON string despite its Input name: toJson writes rawValue
 * and fromJson hands the next string to fromRawValue. That is why NewsFilterInputAdapter uses it
 * without obj(), and a JSON null here throws.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.NewsSortInput

object NewsSortInputAdapter : Adapter<NewsSortInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): NewsSortInput {
        val rawValue = reader.nextString()!!
        return NewsSortInput.fromRawValue(rawValue)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NewsSortInput,
    ) {
        writer.value(value.rawValue)
    }
}
