/*
 * Reads and writes GetTagPersonHeaderDataByIdQuery.PictureData, which holds one required string
 * field named "main".
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTagPersonHeaderDataByIdQuery

internal object MainAdapter6 : Adapter<GetTagPersonHeaderDataByIdQuery.PictureData> {
    private val RESPONSE_NAMES = listOf("main")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagPersonHeaderDataByIdQuery.PictureData {
        // Starts as null, so a response without "main" can be told apart from one that has it.
        var main: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // StringAdapter expects a non-null JSON string for this field.
                0 -> main = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If "main" never appeared, missingField throws, so no PictureData is built with an empty
        // or default string.
        return GetTagPersonHeaderDataByIdQuery.PictureData(
            main = main ?: missingField(reader, "main")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagPersonHeaderDataByIdQuery.PictureData) {
        writer.name("main")
        StringAdapter.toJson(writer, customScalarAdapters, value.main)
    }
}
