/*
 * Converts the PositionSide enum between its GraphQL string and the Kotlin value, using
 * fromRawValue when reading and rawValue when writing.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.PositionSide

internal object PositionSideAdapter : Adapter<PositionSide> {
    /**
     * A null string token throws at !!, and the decision for any other string is left to
     * fromRawValue.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PositionSide = PositionSide.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PositionSide) {
        writer.value(value.rawValue)
    }
}
