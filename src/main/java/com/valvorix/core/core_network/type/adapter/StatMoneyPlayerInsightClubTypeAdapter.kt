/*
 * Converts StatMoneyPlayerInsightClubType to and from JSON: input text goes through safeValueOf,
 * and output is the value's rawValue.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.StatMoneyPlayerInsightClubType

object StatMoneyPlayerInsightClubTypeAdapter : Adapter<StatMoneyPlayerInsightClubType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatMoneyPlayerInsightClubType {
        // Consumes exactly one token; the !! turns a null into a NullPointerException, and any
        // other string is handed to safeValueOf unchanged.
        return StatMoneyPlayerInsightClubType.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatMoneyPlayerInsightClubType) {
        writer.value(value.rawValue)
    }
}
