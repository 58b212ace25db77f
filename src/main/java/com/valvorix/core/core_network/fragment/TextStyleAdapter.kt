/*
 * Converts text formatting between JSON and TextFormat, reading bold and italic as nullable
 * booleans and color as any JSON value. fromJson fills the three fields in the order they arrive.
 * toJson writes them back as bold, italic and color into an object the caller has already opened.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object TextStyleAdapter : com.apollographql.apollo.api.Adapter<TextFormat> {
    private val RESPONSE_NAMES = listOf("bold", "italic", "color")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TextFormat {
        var _bold: Boolean? = null
        var _italic: Boolean? = null
        var _color: Any? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _bold =
                com.apollographql.apollo.api.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)

                1 -> _italic =
                com.apollographql.apollo.api.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)

                // NullableAnyAdapter keeps the color as whatever JSON value came in, such as a
                // string, number, map or null.
                2 -> _color =
                com.apollographql.apollo.api.NullableAnyAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // Every field is optional, so {"bold": true} yields TextFormat(bold = true, italic = null,
        // color = null), with no missingField check.
        return TextFormat(
            bold = _bold,
            italic = _italic,
            color = _color
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TextFormat) {
        writer.name("bold")
        com.apollographql.apollo.api.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.bold)
        writer.name("italic")
        com.apollographql.apollo.api.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.italic)
        writer.name("color")
        com.apollographql.apollo.api.NullableAnyAdapter.toJson(writer, customScalarAdapters, value.color)
    }
}
