/*
 * Reads and writes StatBettingFactoidType as a JSON string for Apollo, decoding through
 * fromRawValue and encoding through rawValue.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.StatBettingFactoidType

object StatBettingFactoidTypeAdapter : Adapter<StatBettingFactoidType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatBettingFactoidType {
        // Exactly one token is consumed, and if nextString yields null the !! throws a
        // NullPointerException before any lookup.
        return StatBettingFactoidType.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatBettingFactoidType) {
        writer.value(value.rawValue)
    }
}
