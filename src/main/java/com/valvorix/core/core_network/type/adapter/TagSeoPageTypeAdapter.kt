/*
 * Converts the TagSeoPageType enum to and from its GraphQL JSON string for Apollo: reading maps
 * one string token through safeValueOf, writing emits rawValue.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.TagSeoPageType

object TagSeoPageTypeAdapter : Adapter<TagSeoPageType> {
    /**
     * A JSON null makes !! throw NullPointerException before safeValueOf runs.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagSeoPageType =
        TagSeoPageType.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TagSeoPageType) {
        writer.value(value.rawValue)
    }
}
