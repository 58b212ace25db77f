/*
 * Serializes StatMoneyType as a JSON string in both directions, decoding through safeValueOf and
 * encoding through rawValue.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.StatMoneyType

object StatMoneyTypeAdapter : Adapter<StatMoneyType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatMoneyType {
        return StatMoneyType.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatMoneyType) {
        // Output is rawValue as one bare JSON value, matching the single string token that
        // fromJson reads.
        writer.value(value.rawValue)
    }
}
