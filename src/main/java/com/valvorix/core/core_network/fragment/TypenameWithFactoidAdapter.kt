/*
 * Builds MatchShortTeaserDataFragment.Away from one JSON object in two passes. The first pass
 * reads only __typename; then the reader is rewound and MatchScoreAdapter reads the team fragment
 * from the same fields. Writing mirrors this, emitting __typename and then the fragment's fields
 * into one object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameWithFactoidAdapter :
    Adapter<MatchShortTeaserDataFragment.Away> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): MatchShortTeaserDataFragment.Away {
        var typename: String? = null
        while (true) {
            // This pass looks only for __typename, and every other key is left for the fragment
            // pass after the rewind.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment is read from the same object, so start over
        reader.rewind()
        val matchTeamShortDataFragment = MatchScoreAdapter.fromJson(reader, customScalarAdapters)
        // __typename is checked only after the fragment pass, so when the key is absent
        // MatchScoreAdapter still runs first and the error comes afterwards.
        return MatchShortTeaserDataFragment.Away(
            typename = typename ?: missingField(reader, "__typename"),
            matchTeamShortDataFragment = matchTeamShortDataFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchShortTeaserDataFragment.Away
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchShortTeaserDataFragment.Away
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // No new object is opened, so the fragment's fields follow __typename at the same level.
        MatchScoreAdapter.toJson(writer, customScalarAdapters, value.matchTeamShortDataFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
