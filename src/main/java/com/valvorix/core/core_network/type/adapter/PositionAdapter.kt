/*
 * Maps the Position enum to and from its raw string form, parsing with fromRawValue and writing
 * rawValue.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.Position

internal object PositionAdapter : Adapter<Position> {
    /**
     * A null token fails at !! with a NullPointerException; a non-null string is passed to
     * fromRawValue unchanged.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Position = Position.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Position) {
        writer.value(value.rawValue)
    }
}
