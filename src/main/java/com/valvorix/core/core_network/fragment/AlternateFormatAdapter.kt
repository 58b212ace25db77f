/*
 * Converts ParagraphElementFragment.AlternateFormat to and from JSON. Reading takes two passes
 * over the same object: the first collects __typename, then the reader is rewound and
 * TextStyleAdapter parses the fragment fields into textFormatFragment. Writing emits __typename
 * and then lets TextStyleAdapter add its fields. No beginObject or endObject call appears here, so
 * an enclosing object must already be open.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object AlternateFormatAdapter : Adapter<ParagraphElementFragment.AlternateFormat> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ParagraphElementFragment.AlternateFormat {
        var typename: String? = null

        // The loop keeps reading while selectName returns 0 (the "__typename" entry), and any
        // other result ends it.
        while (true) {
            when (reader.selectName(TYPENAME_KEYS)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewind so the fragment adapter reads the same object from its start
        reader.rewind()

        // Because of the rewind, TextStyleAdapter starts at the first field of the object, not
        // after __typename.
        val textFormatFragment = TextStyleAdapter.fromJson(reader, customScalarAdapters)

        // If "__typename" never matched, typename is still null and missingField fails the parse.
        return ParagraphElementFragment.AlternateFormat(
            __typename = typename ?: missingField(reader, "__typename"),
            textFormatFragment = textFormatFragment,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ParagraphElementFragment.AlternateFormat,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No field name is written first, so the fragment's output goes into the same object as
        // __typename.
        TextStyleAdapter.toJson(writer, customScalarAdapters, value.textFormatFragment)
    }

    /**
     * The position in this list is the index selectName returns, and it must match the branch
     * numbers in fromJson.
     */
    private val TYPENAME_KEYS =
        listOf(
            "__typename",
        )
}
