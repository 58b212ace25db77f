/*
 * Reads BodyParagraphElementType from a JSON string token and writes it back as its rawValue, so
 * reading and writing deal in the same text.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.BodyParagraphElementType

object BodyParagraphElementTypeAdapter : Adapter<BodyParagraphElementType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BodyParagraphElementType {
        return BodyParagraphElementType.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BodyParagraphElementType) {
        // Emits a single value, so the writer must already be positioned where a value is
        // expected, such as after a field name.
        writer.value(value.rawValue)
    }
}
