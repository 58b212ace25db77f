/*
 * Reads ImageQueries.TypenameFragment from one JSON object in two passes. The first pass reads the
 * "__typename" string. After rewinding to the start of the object, the second pass lets
 * MatchEventAdapter read the fields that become yellowRedCardFragment. toJson mirrors this by
 * writing "__typename" and then letting MatchEventAdapter write into the same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameFragmentAdapter8 :
    Adapter<ImageQueries.TypenameFragment> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ImageQueries.TypenameFragment {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Read the same object again for the fragment's own fields
        reader.rewind()
        val yellowRedCardFragment =
            MatchEventAdapter.fromJson(reader, customScalarAdapters)

        // A missing "__typename" makes missingField throw, even though MatchEventAdapter has
        // already read its part of the object.
        return ImageQueries.TypenameFragment(
            typename = typename
                ?: missingField(reader, "__typename"),
            yellowRedCardFragment = yellowRedCardFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ImageQueries.TypenameFragment,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // No obj() wrapper is used here, so MatchEventAdapter's output goes beside "__typename" in
        // the same object rather than into a nested one.
        MatchEventAdapter.toJson(
            writer,
            customScalarAdapters,
            value.yellowRedCardFragment
        )
    }
}
