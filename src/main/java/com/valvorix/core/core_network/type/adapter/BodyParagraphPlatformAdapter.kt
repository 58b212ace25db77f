/*
 * Turns a JSON string into BodyParagraphPlatform through fromRawValue, and turns a value back into
 * its rawValue for Apollo.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.BodyParagraphPlatform

object BodyParagraphPlatformAdapter : Adapter<BodyParagraphPlatform> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BodyParagraphPlatform {
        // Reads the current token as a string, and the !! makes a null result throw a
        // NullPointerException instead of reaching fromRawValue.
        return BodyParagraphPlatform.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BodyParagraphPlatform) {
        writer.value(value.rawValue)
    }
}
