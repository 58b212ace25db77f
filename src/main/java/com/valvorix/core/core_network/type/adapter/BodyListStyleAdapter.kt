/*
 * Lets Apollo read and write BodyListStyle as a JSON string; the object holds no state, so one
 * shared instance serves every call.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.BodyListStyle

object BodyListStyleAdapter : Adapter<BodyListStyle> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BodyListStyle {
        // Consumes exactly one token from the reader, and a null there throws at the !!.
        return BodyListStyle.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BodyListStyle) {
        writer.value(value.rawValue)
    }
}
