/*
 * Converts StatCostAndSalaryInsightType between JSON strings and values, so Apollo can decode and
 * encode fields of this type.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.StatCostAndSalaryInsightType

object StatCostAndSalaryInsightTypeAdapter : Adapter<StatCostAndSalaryInsightType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatCostAndSalaryInsightType {
        return StatCostAndSalaryInsightType.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatCostAndSalaryInsightType) {
        // Writes one value, so the writer must be at a value position, such as just after a field
        // name.
        writer.value(value.rawValue)
    }
}
