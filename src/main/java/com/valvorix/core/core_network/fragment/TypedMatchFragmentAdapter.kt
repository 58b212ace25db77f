/*
 * Builds MatchTeamsNextMatchFragment's HomeTeam from one JSON object in two passes. The first pass
 * reads its __typename, and the second, after the reader is rewound, reads the team fields through
 * TeamFragmentAdapter. toJson writes __typename and then lets TeamFragmentAdapter write its fields
 * into the same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.fragment.MatchTeamsNextMatchFragment.HomeTeam

object TypedMatchFragmentAdapter : com.apollographql.apollo.api.Adapter<HomeTeam> {
    override fun fromJson(
        reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters
    ): HomeTeam {
        var typename: String? = null
        // Only __typename is known to this loop, which stops as soon as selectName no longer
        // reports position 0.
        while (reader.selectName(TypedMatchFragmentAdapter.RESPONSE_NAMES) == 0) {
            typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // The fragment fields are read from the same object again
        reader.rewind()
        val matchTeamInfoFragment =
            TeamFragmentAdapter
                .fromJson(reader, customScalarAdapters)
        // The typename check comes after the fragment read, so a failure inside the fragment is
        // raised before a missing __typename would be.
        if (typename == null) {
            com.apollographql.apollo.api.missingField(reader, "__typename")
        }
        return HomeTeam(
            typename = typename,
            matchTeamInfoFragment = matchTeamInfoFragment
        )
    }

    override fun toJson(
        writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: HomeTeam
    ) {
        writer.name("__typename")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.typename)
        TeamFragmentAdapter
            .toJson(writer, customScalarAdapters, value.matchTeamInfoFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
