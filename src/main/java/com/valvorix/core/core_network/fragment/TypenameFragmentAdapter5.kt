/*
 * Converts a JSON object to and from MatchShortTeaserDataFragment.Home in two passes. The first
 * pass reads only __typename; then, after a rewind, MatchScoreAdapter reads the whole object again
 * for the team fragment. The rewind needs a buffered reader, such as the one obj(true) provides.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

internal object TypenameFragmentAdapter5 : com.apollographql.apollo.api.Adapter<MatchShortTeaserDataFragment.Home> {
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
        val matchTeamShortDataFragment = MatchScoreAdapter.fromJson(reader, customScalarAdapters)
        // __typename is checked only after MatchScoreAdapter's pass has run.
        return MatchShortTeaserDataFragment.Home(__typename = __typename ?: missingField(reader, "__typename"),
            matchTeamShortDataFragment = matchTeamShortDataFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchShortTeaserDataFragment.Home) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // With no name written before it, the team fragment's fields join __typename in the same
        // object, just as fromJson reads them.
        MatchScoreAdapter.toJson(writer, customScalarAdapters, value.matchTeamShortDataFragment)
    }
}
