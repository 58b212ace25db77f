/*
 * Parses a Text object into its __typename plus a fragment model produced by TypeValueAdapter, and
 * writes both back into one JSON object. fromJson reads only __typename in its loop, rewinds, and
 * lets the fragment adapter walk the same object from the beginning. The typename check runs after
 * the fragment is parsed, so a fragment error surfaces before a missing __typename does.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTagCustomTabContentQuery.Text
import com.valvorix.core.core_network.fragment.TypeValueAdapter

internal object TypenameFragmentAdapter14 : Adapter<Text> {
    private val RESPONSE_NAMES = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Text {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment fields are read again from the start of the object
        reader.rewind()
        val bettingOddsOutcomeFragment = TypeValueAdapter.fromJson(reader, customScalarAdapters)
        return Text(typename ?: missingField(reader, "__typename"), bettingOddsOutcomeFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Text) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment's fields are written after __typename into the object the caller opened,
        // not as a nested object.
        TypeValueAdapter.toJson(writer, customScalarAdapters, value.structuredBodyFragment)
    }
}
