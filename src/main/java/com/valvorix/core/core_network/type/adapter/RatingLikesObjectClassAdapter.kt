/*
 * Reads and writes the RatingLikesObjectClass enum as one JSON string, using fromRawValue to parse
 * and rawValue to serialize.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.RatingLikesObjectClass

internal object RatingLikesObjectClassAdapter : Adapter<RatingLikesObjectClass> {
    /**
     * The !! makes a null token throw a NullPointerException; any non-null string is passed
     * straight to fromRawValue.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RatingLikesObjectClass =
        RatingLikesObjectClass.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RatingLikesObjectClass) {
        writer.value(value.rawValue)
    }
}
