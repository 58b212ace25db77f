/*
 * Serializes an IdInput as the body of an object holding one required "id" string.
 * ExtraInputsAdapter wraps this adapter with obj() to write the profile extra input.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.IdInput

internal object ProfileIdInputAdapter : Adapter<IdInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdInput {
        // Parsing is unsupported and throws, so this adapter works only for outgoing values.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IdInput) {
        writer.name("id")
        // id is a non-null String written through StringAdapter, so this key is always present.
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
