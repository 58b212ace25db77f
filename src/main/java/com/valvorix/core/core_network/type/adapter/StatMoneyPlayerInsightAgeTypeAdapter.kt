/*
 * Lets Apollo decode StatMoneyPlayerInsightAgeType from a JSON string through safeValueOf and
 * encode it as rawValue, using only the reader or writer passed in.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.StatMoneyPlayerInsightAgeType

object StatMoneyPlayerInsightAgeTypeAdapter : Adapter<StatMoneyPlayerInsightAgeType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatMoneyPlayerInsightAgeType {
        // A null from nextString throws at the !! before safeValueOf runs.
        return StatMoneyPlayerInsightAgeType.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatMoneyPlayerInsightAgeType) {
        writer.value(value.rawValue)
    }
}
