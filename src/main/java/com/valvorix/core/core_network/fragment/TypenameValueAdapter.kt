/*
 * Builds ImageQueries.SubstitutionEvent from one JSON object read twice. A first pass collects
 * __typename; then, after a rewind, SubstitutionAdapter2 parses the whole object into
 * substitutionFragment. toJson writes __typename and then lets SubstitutionAdapter2 add its fields
 * to the same object, with no braces of its own.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameValueAdapter : Adapter<ImageQueries.SubstitutionEvent> {
    private val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageQueries.SubstitutionEvent {
        var typename: String? = null
        // Keys other than __typename are skipped in this pass and picked up by the fragment
        // adapter after the rewind.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads its fields from the start of the same object
        reader.rewind()
        val substitutionFragment = SubstitutionAdapter2.fromJson(reader, customScalarAdapters)

        // A missing __typename throws only here, after the fragment has already been read.
        return ImageQueries.SubstitutionEvent(
            __typename = typename ?: missingField(reader, "__typename"),
            substitutionFragment = substitutionFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageQueries.SubstitutionEvent) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        SubstitutionAdapter2.toJson(writer, customScalarAdapters, value.substitutionFragment)
    }
}
