/*
 * Reads StatMatchStatusSort from a JSON string through safeValueOf and writes it out as its
 * rawValue.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.StatMatchStatusSort

object StatMatchStatusSortAdapter : Adapter<StatMatchStatusSort> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatMatchStatusSort {
        return StatMatchStatusSort.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatMatchStatusSort) {
        // Writes one value, so the writer must already sit at a value position, for example after
        // a field name.
        writer.value(value.rawValue)
    }
}
