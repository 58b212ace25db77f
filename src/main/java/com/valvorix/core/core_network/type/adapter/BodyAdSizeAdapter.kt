/*
 * Serializes BodyAdSize as a plain JSON string in both directions, using rawValue on output and
 * fromRawValue on input.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.BodyAdSize

object BodyAdSizeAdapter : Adapter<BodyAdSize> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BodyAdSize {
        return BodyAdSize.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BodyAdSize) {
        // Writing rawValue matches fromJson, which passes that same kind of string to
        // fromRawValue.
        writer.value(value.rawValue)
    }
}
