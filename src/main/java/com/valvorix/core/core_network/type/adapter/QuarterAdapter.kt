/*
 * Turns the Quarter enum into its raw string and back, reading one string token and writing
 * rawValue.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.Quarter

internal object QuarterAdapter : Adapter<Quarter> {
    /**
     * A JSON null fails at !! with a NullPointerException before fromRawValue sees it.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Quarter = Quarter.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Quarter) {
        writer.value(value.rawValue)
    }
}
