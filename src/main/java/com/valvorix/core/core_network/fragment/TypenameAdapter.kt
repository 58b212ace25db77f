/*
 * Reads a team object into MatchShortDataFragment.Away by taking __typename and then parsing the
 * rest of the same object with MatchScoreAdapter. toJson writes __typename first and lets
 * MatchScoreAdapter add its fields to the same JSON object, so the output stays one flat object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object TypenameAdapter : Adapter<MatchShortDataFragment.Away> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchShortDataFragment.Away {
        var __typename: kotlin.String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads the same object again from its start
        reader.rewind()
        // The fragment is parsed even when __typename was absent. The missing-field error is
        // raised only afterwards, when the Away value is built.
        val matchTeamShortDataFragment = MatchScoreAdapter.fromJson(reader, customScalarAdapters)
        return MatchShortDataFragment.Away(
            __typename = __typename ?: com.apollographql.apollo.api.missingField(reader, "__typename"),
            matchTeamShortDataFragment = matchTeamShortDataFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchShortDataFragment.Away) {
        writer.name("__typename")
        com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        MatchScoreAdapter.toJson(writer, customScalarAdapters, value.matchTeamShortDataFragment)
    }
}
