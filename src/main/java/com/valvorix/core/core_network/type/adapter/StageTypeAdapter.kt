/*
 * Maps StageType to and from JSON: a string token becomes a value through fromRawValue, and a
 * value is written as its rawValue.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.StageType

object StageTypeAdapter : Adapter<StageType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StageType {
        return StageType.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StageType) {
        // Writes rawValue as the single JSON value, the same text fromJson expects to read.
        writer.value(value.rawValue)
    }
}
