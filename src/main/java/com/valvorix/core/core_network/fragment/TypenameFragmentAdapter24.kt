/*
 * Builds the away team of a next-match fragment from __typename plus a nested team fragment read
 * from the same JSON object. fromJson takes __typename, rewinds, and passes the whole object to
 * TeamFragmentAdapter. toJson writes __typename and then the team fragment's fields into that same
 * object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameFragmentAdapter24 : Adapter<MatchTeamsNextMatchFragment.AwayTeam> {
    private val RESPONSE_NAMES = listOf(
        "__typename",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): MatchTeamsNextMatchFragment.AwayTeam {
        var typename_ : String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The loop has already passed this object's keys. TeamFragmentAdapter needs to read them
        // again from the start, which this rewind provides.
        reader.rewind()
        val matchTeamInfoFragment_ = TeamFragmentAdapter.fromJson(reader, customScalarAdapters)
        return MatchTeamsNextMatchFragment.AwayTeam(
            typename = typename_ ?: missingField(reader, "__typename"), matchTeamInfoFragment =
                matchTeamInfoFragment_,
            )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchTeamsNextMatchFragment.AwayTeam,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment's fields are written without a key of their own, so they sit beside
        // __typename in one object.
        TeamFragmentAdapter.toJson(writer, customScalarAdapters, value.matchTeamInfoFragment)
    }
}
