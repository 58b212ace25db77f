/*
 * Reads and writes ObjectClass as a plain JSON string through rawValue and fromRawValue. The !! in
 * fromJson turns a null token into a NullPointerException, so fields of this type must be non-null
 * or wrapped with nullable().
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.ObjectClass

object ObjectClassAdapter : Adapter<ObjectClass> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ObjectClass {
        val rawValue = reader.nextString()!!
        return ObjectClass.fromRawValue(rawValue)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ObjectClass,
    ) {
        writer.value(value.rawValue)
    }
}
