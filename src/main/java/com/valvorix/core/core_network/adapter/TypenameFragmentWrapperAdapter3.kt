/*
 * Serializes the away team stat of the match statistics tab query, made of a required __typename
 * and a MatchTeamStatFragment. fromJson takes the typename in a key loop, rewinds, then hands the
 * whole object to MatchStatsFragmentAdapter. write emits __typename and lets that adapter add its
 * keys alongside, inside braces written by the caller.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetMatchStatisticsTabDataQuery
import com.valvorix.core.core_network.fragment.MatchStatsFragmentAdapter
import com.valvorix.core.core_network.fragment.MatchTeamStatFragment

object TypenameFragmentWrapperAdapter3 : Adapter<GetMatchStatisticsTabDataQuery.AwayStat> {
    private val RESPONSE_NAMES = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchStatisticsTabDataQuery.AwayStat = with(reader) {

        var typename: String? = null
        var matchTeamStatFragment: MatchTeamStatFragment? = null

        // The loop ends at the first result other than 0, and the fragment's own keys are taken up
        // only after the rewind.
        while (true) {
            when (selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // Without this rewind the fragment adapter would start where the loop ended rather than at
        // the object's first key.
        rewind()
        matchTeamStatFragment = MatchStatsFragmentAdapter.fromJson(reader, customScalarAdapters)

        // The data class names this field __typename, and a missing key still ends in
        // missingField.
        GetMatchStatisticsTabDataQuery.AwayStat(
            __typename = typename ?: missingField(reader, "__typename"),
            matchTeamStatFragment = matchTeamStatFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchStatisticsTabDataQuery.AwayStat) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchStatisticsTabDataQuery.AwayStat) = with(writer) {

        name("__typename")
        StringAdapter.toJson(this, customScalarAdapters, value.__typename)

        // The fragment is written through writer rather than this, which is the same object inside
        // with(writer).
        MatchStatsFragmentAdapter.toJson(writer, customScalarAdapters, value.matchTeamStatFragment)
    }
}
