/*
 * Parses and writes MatchCenterFragment, which holds the live-match count plus a list of
 * tournaments, each element handled by TournamentMatchesAdapter.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object LiveMatchesAdapter : Adapter<MatchCenterFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchCenterFragment {
        // Both locals start null so the code can tell afterwards which required keys were seen, in
        // whatever order they arrive.
        var liveMatchesCount: Int? = null
        var tournaments: List<MatchCenterFragment.TournamentMatches>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> liveMatchesCount = IntAdapter.fromJson(reader, customScalarAdapters)
                // list() wraps the object adapter so a JSON array is read element by element.
                1 -> tournaments = TournamentMatchesAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required. If the object holds liveMatchesCount 3 but no tournaments,
        // tournaments stays null and missingField raises an error naming it. If both are missing,
        // the liveMatchesCount check runs first and is the one reported.
        return MatchCenterFragment(
            liveMatchesCount = liveMatchesCount ?: missingField(reader, "liveMatchesCount"),
            tournaments = tournaments ?: missingField(reader, "tournaments")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchCenterFragment
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchCenterFragment) {
        writer.name("liveMatchesCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.liveMatchesCount)
        writer.name("tournaments")
        TournamentMatchesAdapter.obj().list().toJson(writer, customScalarAdapters, value.tournaments)
    }

    private val RESPONSE_NAMES: List<String> = listOf("liveMatchesCount", "tournaments")
}
