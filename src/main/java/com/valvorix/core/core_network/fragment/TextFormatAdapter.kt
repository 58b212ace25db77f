/*
 * Converts ParagraphElementFragment.OnBodyText to and from JSON, reading a required text string
 * and an optional format object in either order until selectName returns no index.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object TextFormatAdapter : Adapter<ParagraphElementFragment.OnBodyText> {
    private val RESPONSE_NAMES: List<String> = listOf("text", "format")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParagraphElementFragment.OnBodyText {
        var text: String? = null
        var format: ParagraphElementFragment.Format? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the nested format object before NamedDataAdapter reads it, and
                // nullable lets an explicit JSON null through as null.
                1 -> format = NamedDataAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Text is mandatory and raises missingField when absent, while a missing format simply
        // stays null.
        return ParagraphElementFragment.OnBodyText(
            text = text ?: missingField(reader, "text"),
            format = format
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParagraphElementFragment.OnBodyText) {
        writer.name("text")
        StringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("format")
        // Format is always written, as JSON null when the value has none.
        NamedDataAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.format)
    }
}
