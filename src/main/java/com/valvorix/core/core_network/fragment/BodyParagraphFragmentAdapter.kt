/*
 * Converts one JSON object with required value and type fields to and from
 * ParagraphElementFragment. fromJson gathers both keys in any order, reading value through a
 * buffered ContentBlockAdapter and type through BodyParagraphElementTypeAdapter, and toJson writes
 * value then type. Neither method opens or closes the object, so the caller must already be
 * positioned inside it.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.type.BodyParagraphElementType
import com.valvorix.core.core_network.type.adapter.BodyParagraphElementTypeAdapter

internal object BodyParagraphFragmentAdapter : com.apollographql.apollo.api.Adapter<ParagraphElementFragment> {
    private val RESPONSE_NAMES = listOf("value", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParagraphElementFragment {
        var value: ParagraphElementFragment.BodyElementValue? = null
        var type: BodyParagraphElementType? = null
        while (true) {
            // Each key maps to its index in RESPONSE_NAMES, and any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> value = ContentBlockAdapter.obj(true).fromJson(reader, customScalarAdapters)

                1 -> type = BodyParagraphElementTypeAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // A response missing either key makes missingField throw instead of building a partial
        // fragment.
        return ParagraphElementFragment(
            value = value ?: missingField(reader, "value"), type = type ?: missingField(reader, "type")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParagraphElementFragment) {
        writer.name("value")
        ContentBlockAdapter.obj(true).toJson(writer, customScalarAdapters, value.value)
        writer.name("type")
        BodyParagraphElementTypeAdapter.toJson(writer, customScalarAdapters, value.type)
    }
}
