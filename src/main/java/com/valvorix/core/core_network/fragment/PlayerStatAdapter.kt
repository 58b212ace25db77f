/*
 * Reads and writes a lineup object as its __typename plus one embedded fragment. fromJson scans
 * the object for __typename, rewinds, and then hands the whole object to LineupFragmentAdapter.
 * toJson writes __typename and lets that adapter append its fields to the same object. There is no
 * beginObject here, so the caller must already have opened the object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PlayerStatAdapter : Adapter<ImageQueries.Lineup> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageQueries.Lineup {
        var __typename: String? = null
        while (true) {
            // Only index 0 (__typename) is handled; any other result from selectName ends the
            // scan.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment is read from the start of the same object
        reader.rewind()
        val _flt_matchWidgetTeamDetailFragment = LineupFragmentAdapter.fromJson(reader, customScalarAdapters)
        // This check runs after the fragment is read, so a missing __typename is reported only
        // once fragment parsing has succeeded.
        val _flt__typename: String = __typename ?: missingField(reader, "__typename")

        return ImageQueries.Lineup(
            __typename = _flt__typename,
            matchWidgetTeamDetailFragment = _flt_matchWidgetTeamDetailFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageQueries.Lineup) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        LineupFragmentAdapter.toJson(writer, customScalarAdapters, value.matchWidgetTeamDetailFragment)
    }
}
