/*
 * Reads and writes MatchLiteTeaserDataFragment.Home as one JSON object holding __typename
 * alongside a team fragment's fields. fromJson first picks out __typename, rewinds, and then lets
 * TeamFragmentAdapter2 read the whole object again. toJson emits __typename followed by the
 * fragment's fields, leaving the object's braces to its caller.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object MatchTeamLiteDataHomeAdapter : Adapter<MatchLiteTeaserDataFragment.Home> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchLiteTeaserDataFragment.Home {
        var typename: String? = null
        // Reads only while the selected name is __typename (index 0); a repeated key keeps the
        // last value.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Rewinding to the object's start is what lets the fragment adapter read fields that came
        // before __typename too.
        reader.rewind()
        val matchTeamLiteDataFragment = TeamFragmentAdapter2.fromJson(reader, customScalarAdapters)
        // If __typename never arrived, missingField fails here even though the fragment part has
        // been built.
        return MatchLiteTeaserDataFragment.Home(
            __typename = typename ?: missingField(reader, "__typename"),
            matchTeamLiteDataFragment = matchTeamLiteDataFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchLiteTeaserDataFragment.Home) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment writes into the same object just after __typename, matching how fromJson
        // reads both from one object.
        TeamFragmentAdapter2.toJson(writer, customScalarAdapters, value.matchTeamLiteDataFragment)
    }
}
