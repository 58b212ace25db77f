/*
 * Converts BodyListType between its JSON string and the type itself, and rawValue is the only text
 * it writes.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.BodyListType

object BodyListTypeAdapter : Adapter<BodyListType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BodyListType {
        // How a string that matches no value is handled depends entirely on
        // BodyListType.fromRawValue.
        return BodyListType.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BodyListType) {
        writer.value(value.rawValue)
    }
}
