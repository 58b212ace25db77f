/*
 * Converts between a JSON object holding one optional string field, defaultValue, and the
 * CardSubtitle model of the tag-person header query. fromJson reads names until one is not in
 * FIELD_NAMES and then builds the model. toJson writes the same single field back, so reading and
 * writing mirror each other.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTagPersonHeaderDataByIdQuery

object DefaultValueAdapter24 : Adapter<GetTagPersonHeaderDataByIdQuery.CardSubtitle> {

    private val FIELD_NAMES = listOf("defaultValue")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTagPersonHeaderDataByIdQuery.CardSubtitle {
        // Starts as null and stays null when the key is absent or its JSON value is null. No
        // missingField check follows, so either case yields a CardSubtitle with defaultValue =
        // null.
        var defaultValue: kotlin.String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetTagPersonHeaderDataByIdQuery.CardSubtitle(
            defaultValue = defaultValue
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTagPersonHeaderDataByIdQuery.CardSubtitle
    ) {
        // Written even when defaultValue is null, so the output always carries the key, as an
        // explicit JSON null in that case.
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
