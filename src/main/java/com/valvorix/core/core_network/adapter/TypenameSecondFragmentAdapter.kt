/*
 * Converts a statistics tab Versus value. fromJson reads __typename, rewinds, and lets
 * MatchesStatAdapter read the same object into a MatchMeetingsFragment. toJson writes __typename
 * and then that fragment's fields into one open object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetMatchStatisticsTabDataQuery
import com.valvorix.core.core_network.fragment.MatchMeetingsFragment
import com.valvorix.core.core_network.fragment.MatchesStatAdapter

object TypenameSecondFragmentAdapter : Adapter<GetMatchStatisticsTabDataQuery.Versus> {
    private val RESPONSE_NAMES_44 = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchStatisticsTabDataQuery.Versus {
        var typename: String? = null

        // The loop runs until selectName reports no more listed names; for
        // {"__typename":"T","x":1}, typename ends as T and x is skipped in this pass.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES_44)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment reads from the start of the object, so the reader goes back there first;
        // the reader must support rewind.
        reader.rewind()
        val matchesStatFragment: MatchMeetingsFragment = MatchesStatAdapter.fromJson(reader, customScalarAdapters)
        // missingField throws, so Versus is only built with a non-null typename.
        requireNotNull(typename) { missingField(reader, "__typename") }
        return GetMatchStatisticsTabDataQuery.Versus(typename, matchesStatFragment)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMatchStatisticsTabDataQuery.Versus
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        MatchesStatAdapter.toJson(writer, customScalarAdapters, value.matchMeetingsFragment)
    }
}
