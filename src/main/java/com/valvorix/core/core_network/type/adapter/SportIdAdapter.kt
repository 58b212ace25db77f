/*
 * Reads and writes the SportID enum as its raw string, with fromRawValue for parsing and rawValue
 * for output.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.SportID

internal object SportIdAdapter : Adapter<SportID> {
    /**
     * A null token fails at !! with a NullPointerException; every other string goes to
     * fromRawValue.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportID =
        SportID.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SportID) {
        writer.value(value.rawValue)
    }
}
