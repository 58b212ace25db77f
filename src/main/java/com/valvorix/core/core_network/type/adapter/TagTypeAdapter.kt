/*
 * Round-trips TagType through its string raw value: writing emits rawValue, and reading passes the
 * next string token to fromRawValue. A null token fails at the not-null assertion, so a nullable
 * field needs a nullable() wrapper around this adapter.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.TagType

object TagTypeAdapter : Adapter<TagType> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): TagType {
        val rawValue = reader.nextString()!!
        return TagType.fromRawValue(rawValue)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TagType,
    ) {
        writer.value(value.rawValue)
    }
}
