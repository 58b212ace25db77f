/*
 * Converts PlayerMatchStatInfoFragment.Away to and from JSON by reading __typename, then rewinding
 * so MatchScoreAdapter parses the embedded fragment from the same flat object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object TypenameFragmentAdapter3 : Adapter<PlayerMatchStatInfoFragment.Away> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerMatchStatInfoFragment.Away {
        var __typename: String? = null
        // Only __typename is matched here; every other field is left for the fragment adapter
        // after the rewind.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Read the same object again for the embedded fragment
        reader.rewind()
        val matchTeamShortDataFragment = MatchScoreAdapter.fromJson(reader, customScalarAdapters)
        // The __typename check comes after the fragment parse, so a fragment error wins over a
        // missing __typename.
        return PlayerMatchStatInfoFragment.Away(
            __typename = __typename ?: missingField(reader, "__typename"),
            matchTeamShortDataFragment = matchTeamShortDataFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerMatchStatInfoFragment.Away) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No separate object is written for the fragment; its fields follow __typename in the
        // caller's object.
        MatchScoreAdapter.toJson(writer, customScalarAdapters, value.matchTeamShortDataFragment)
    }
}
