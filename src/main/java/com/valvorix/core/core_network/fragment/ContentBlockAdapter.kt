/*
 * Decodes a polymorphic body element in two passes. The first pass reads only __typename; the
 * reader is then rewound so the adapter for the matching concrete type can read the same object
 * again. The result keeps the typename plus one nullable slot per known type, and callers branch
 * on which slot is set. toJson writes __typename and then the fields of each filled slot into the
 * same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object ContentBlockAdapter : Adapter<ParagraphElementFragment.BodyElementValue> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParagraphElementFragment.BodyElementValue {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        var onBodyText:  ParagraphElementFragment.OnBodyText? = null
        var onBodyLink:  BodyFragment.OnBodyLink? = null

        // A branch can't be picked without a type, so an object lacking __typename fails here.
        if (__typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        // This is true when __typename is listed as BodyText. A BodyText element fills onBodyText
        // and leaves onBodyLink null, and a typename matching neither leaves both slots null.
        if (possibleTypes("BodyText").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // Read the same object again for the fragment's fields
            reader.rewind()
            onBodyText = TextFormatAdapter.fromJson(reader, customScalarAdapters)
        }
        // This is checked on its own rather than as an else, so each matching type gets its own
        // rewind and read.
        if (possibleTypes("BodyLink").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)){
            reader.rewind()
            onBodyLink = LinkAdapter.fromJson(reader, customScalarAdapters)
        }

        return ParagraphElementFragment.BodyElementValue(__typename, onBodyText, onBodyLink)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParagraphElementFragment.BodyElementValue) {
        writer.name("__typename")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Null slots are skipped, so only the fields of the type that was read follow __typename.
        if ((value.onBodyText != null)) {
            TextFormatAdapter.toJson(writer, customScalarAdapters, value.onBodyText)
        }
        if ((value.onBodyLink != null)) {
            LinkAdapter.toJson(writer, customScalarAdapters, value.onBodyLink)
        }
    }
}
