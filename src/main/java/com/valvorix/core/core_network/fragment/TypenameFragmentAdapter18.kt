/*
 * Reads and writes the home side of a MatchLiteFragment, whose JSON object carries a __typename
 * alongside the fields of a team fragment. fromJson makes two passes over one object. It first
 * picks out __typename, then rewinds and hands the whole object to TeamAdapter3, so the reader
 * must support rewinding.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameFragmentAdapter18 : Adapter<MatchLiteFragment.Home> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): MatchLiteFragment.Home {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters) as String
                else -> break
            }
        }
        // Go back to the start of the object so the fragment adapter reads it too
        reader.rewind()
        // This call reads the same object again from its start and fills the nested team fragment.
        val matchTeamLiteFragment = TeamAdapter3.fromJson(reader, customScalarAdapters)
        return MatchLiteFragment.Home(
            __typename = typename ?: missingField(reader, "__typename"),
            matchTeamLiteFragment = matchTeamLiteFragment,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchLiteFragment.Home,
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchLiteFragment.Home,
    ) {
        // __typename is written first, and the team fragment's fields follow in the same object,
        // which matches the flat shape that fromJson reads.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        TeamAdapter3.toJson(writer, customScalarAdapters, value.matchTeamLiteFragment)
    }
}
