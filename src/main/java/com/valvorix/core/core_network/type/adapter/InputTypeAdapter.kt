/*
 * Writes an IdInput's id field to JSON and rejects any attempt to read an IdInput.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.IdInput

object InputTypeAdapter : Adapter<IdInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdInput {
        // Every call throws, so response parsing must never reach this adapter.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IdInput) {
        // There is no beginObject or endObject here, so the caller must already have opened the
        // enclosing object.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
