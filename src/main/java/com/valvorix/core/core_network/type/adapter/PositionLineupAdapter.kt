/*
 * Reads and writes the PositionLineup enum as a single JSON string, going through fromRawValue one
 * way and rawValue the other.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.PositionLineup

internal object PositionLineupAdapter : Adapter<PositionLineup> {
    /**
     * The !! rejects a JSON null before conversion, so a null here surfaces as a
     * NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PositionLineup =
        PositionLineup.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PositionLineup) {
        writer.value(value.rawValue)
    }
}
