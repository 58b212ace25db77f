/*
 * Maps DescriptionFragment.DescriptionRef, made of the required __typename and a nestedObject that
 * DefaultValuesAdapter reads from the same JSON object rather than from a child key. fromJson
 * first scans for __typename, then rewinds so that DefaultValuesAdapter sees every key from the
 * start.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameWithNodeAdapter : Adapter<DescriptionFragment.DescriptionRef> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DescriptionFragment.DescriptionRef) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        DefaultValuesAdapter.toJson(writer, customScalarAdapters, value.nestedObject)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DescriptionFragment.DescriptionRef {
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The fragment reads its fields from the start of the same object.
        reader.rewind()
        // The rewind must come before this call, because otherwise the reader would sit past the
        // keys the first loop consumed.
        val nestedObject = DefaultValuesAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename goes to missingField even after nestedObject has been parsed, so
        // the fragment cannot stand in for the type name.
        return DescriptionFragment.DescriptionRef(
            typename = typename ?: missingField(reader, "__typename"),
            nestedObject = nestedObject
        )
    }
}
