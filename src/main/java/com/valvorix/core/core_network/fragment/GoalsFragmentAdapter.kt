/*
 * Reads and writes GoalsFragment's TotalStat, an object holding two integers, goalsScored and
 * matchesPlayed. fromJson collects both by name in any order and throws through missingField if
 * either is absent. toJson writes them back under the same names.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.fragment.GoalsFragment.TotalStat

object GoalsFragmentAdapter : com.apollographql.apollo.api.Adapter<TotalStat> {
    override fun fromJson(
        reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters
    ): TotalStat {
        var goalsScored: Int? = null
        var matchesPlayed: Int? = null
        while (true) {
            // Position 0 of RESPONSE_NAMES maps to goalsScored and 1 to matchesPlayed, and any
            // other result stops reading. With {"matchesPlayed":5,"goalsScored":2}, the loop fills
            // matchesPlayed first and then goalsScored, giving TotalStat(goalsScored = 2,
            // matchesPlayed = 5).
            when (reader.selectName(GoalsFragmentAdapter.RESPONSE_NAMES)) {
                0 -> goalsScored = com.apollographql.apollo.api.IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> matchesPlayed = com.apollographql.apollo.api.IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both checks happen only after the loop stops, so a missing field surfaces once the
        // reader has finished with the object's names.
        if (goalsScored == null) {
            com.apollographql.apollo.api.missingField(reader, "goalsScored")
        }
        if (matchesPlayed == null) {
            com.apollographql.apollo.api.missingField(reader, "matchesPlayed")
        }
        return TotalStat(goalsScored = goalsScored, matchesPlayed = matchesPlayed)
    }

    override fun toJson(
        writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: TotalStat
    ) {
        writer.name("goalsScored")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.goalsScored)
        writer.name("matchesPlayed")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.matchesPlayed)
    }

    private val RESPONSE_NAMES: List<String> =
        listOf("goalsScored", "matchesPlayed")
}
