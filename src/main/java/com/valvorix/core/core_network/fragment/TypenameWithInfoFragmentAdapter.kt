/*
 * Maps the home-team object of MatchTeamsFragment, whose __typename shares one JSON object with
 * the fields read by TeamAdapter3. fromJson first pulls out __typename, then rewinds so
 * TeamAdapter3 can parse the same object into matchTeamLiteFragment. toJson writes the type name
 * followed by the team fields, with no nesting between them.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameWithInfoFragmentAdapter : Adapter<MatchTeamsFragment.Home> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): MatchTeamsFragment.Home {
        var typename: String? = null

        // Only __typename is taken on this pass; the team fields are left for TeamAdapter3 after
        // the rewind.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment's fields are read from the same object again
        reader.rewind()
        val matchTeamLiteFragment = TeamAdapter3.fromJson(reader, customScalarAdapters)

        // A missing __typename is detected here, after TeamAdapter3 has already consumed the
        // object, and missingField then throws.
        return MatchTeamsFragment.Home(
            __typename = typename ?: missingField(reader, "__typename"),
            matchTeamLiteFragment = matchTeamLiteFragment,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchTeamsFragment.Home,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        TeamAdapter3.toJson(writer, customScalarAdapters, value.matchTeamLiteFragment)
    }
}
