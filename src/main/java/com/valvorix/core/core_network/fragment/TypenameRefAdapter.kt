/*
 * Reads the home side of a short match teaser. __typename is collected first, the reader returns
 * to the start of the object, and MatchScoreAdapter then reads the team short data from it. No
 * typename condition guards that read. toJson emits __typename and then the fragment's fields
 * without opening another object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameRefAdapter : Adapter<MatchShortTeaserDataFragment.Home> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchShortTeaserDataFragment.Home {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment's fields
        reader.rewind()
        // The full object is parsed here even though only __typename was selected above, because
        // the rewind put the reader back at the object's first field.
        val result = MatchScoreAdapter.fromJson(reader, customScalarAdapters)
        // __typename is required. If it was absent, missingField throws, but only after the
        // fragment has already been read.
        return MatchShortTeaserDataFragment.Home(
            __typename = __typename ?: missingField(reader, "__typename"),
            matchTeamShortDataFragment = result
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchShortTeaserDataFragment.Home) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        MatchScoreAdapter.toJson(writer, customScalarAdapters, value.matchTeamShortDataFragment)
    }
}
