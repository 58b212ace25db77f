/*
 * Reads StatInOut from a JSON string with safeValueOf and writes it back as its rawValue.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.StatInOut

object StatInOutAdapter : Adapter<StatInOut> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatInOut {
        return StatInOut.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatInOut) {
        // The written text is rawValue, which fromJson reads back through safeValueOf.
        writer.value(value.rawValue)
    }
}
