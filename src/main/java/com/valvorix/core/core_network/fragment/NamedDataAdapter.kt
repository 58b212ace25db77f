/*
 * Builds ParagraphElementFragment.Format by taking the object's __typename and then parsing the
 * same object again with TextStyleAdapter. toJson writes both back into one object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object NamedDataAdapter : Adapter<ParagraphElementFragment.Format> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParagraphElementFragment.Format {
        var typename: String? = null

        // Only __typename is collected in this pass, and TextStyleAdapter reads the rest after the
        // rewind below.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Read the same object again for the fragment's own fields
        reader.rewind()
        val textFormatFragment = TextStyleAdapter.fromJson(reader, customScalarAdapters)

        // __typename is required, so an object lacking it throws through missingField even if
        // TextStyleAdapter succeeded.
        return ParagraphElementFragment.Format(
            typename ?: missingField(reader, "__typename"),
            textFormatFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParagraphElementFragment.Format) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Written without a key of its own, so the text format fields sit beside __typename in the
        // same object.
        TextStyleAdapter.toJson(writer, customScalarAdapters, value.textFormatFragment)
    }
}
