/*
 * Converts the ReactionType enum to and from its raw GraphQL string through fromRawValue and
 * rawValue.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.ReactionType

internal object ReactionTypeAdapter : Adapter<ReactionType> {
    /**
     * nextString() can yield null, and the !! turns that case into a NullPointerException here.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReactionType =
        ReactionType.fromRawValue(reader.nextString()!!)

    /**
     * writer.value writes the string as-is, so the value on the wire is exactly rawValue.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReactionType) {
        writer.value(value.rawValue)
    }
}
