/*
 * Decodes StatEnumTypeTimeline from a JSON string through safeValueOf rather than fromRawValue,
 * and encodes it as its rawValue.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.StatEnumTypeTimeline

object StatEnumTypeTimelineAdapter : Adapter<StatEnumTypeTimeline> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatEnumTypeTimeline {
        // How a string that matches no known value is handled is up to safeValueOf, but a null
        // token still throws at the !!.
        return StatEnumTypeTimeline.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatEnumTypeTimeline) {
        writer.value(value.rawValue)
    }
}
