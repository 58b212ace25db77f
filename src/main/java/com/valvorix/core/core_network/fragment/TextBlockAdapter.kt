/*
 * Maps TextBlockFragment.TextBlock to and from Apollo JSON through three required fields: a string
 * text, an int level and a list of elements. Each element is read and written by TypenameAdapter5,
 * wrapped as an object inside a list. If any of the three fields is missing from the input, the
 * read fails.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object TextBlockAdapter : Adapter<TextBlockFragment.TextBlock> {
    /**
     * selectName returns a position in this list, so 0, 1 and 2 select text, level and elements in
     * the when below.
     */
    private val RESPONSE_NAMES = listOf("text", "level", "elements")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TextBlockFragment.TextBlock {
        var text: String? = null
        var level: Int? = null
        // All three locals start as null so the checks below can tell whether each field appeared.
        var elements: List<BettingOddsOutcomeFragment.Item>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> level = IntAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) wraps TypenameAdapter5 as a buffered object adapter for each element,
                // and list() applies it to every entry of the JSON array.
                2 -> elements =
                    TypenameAdapter5.obj(true).list().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // The checks run in field order, so an input that lacks both text and level reports text.
        if (text == null) {
            missingField(reader, "text")
        }
        if (level == null) {
            missingField(reader, "level")
        }
        if (elements == null) {
            missingField(reader, "elements")
        }

        return TextBlockFragment.TextBlock(
            text = text,
            level = level,
            elements = elements
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TextBlockFragment.TextBlock
    ) {
        writer.name("text")
        StringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("level")
        IntAdapter.toJson(writer, customScalarAdapters, value.level)
        writer.name("elements")
        // The same wrapped adapter chain used for reading writes the list back as an array of
        // objects.
        TypenameAdapter5.obj(true).list()
            .toJson(writer, customScalarAdapters, value.elements)
    }
}
