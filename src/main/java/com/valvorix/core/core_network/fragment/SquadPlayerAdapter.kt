/*
 * Decodes MatchTeamsFriendlyStandingsFragment.Total. It pairs the object's __typename with a
 * standing-line fragment that TotalMatchesAdapter reads from the same JSON object. fromJson scans
 * for __typename, rewinds to the object's start and passes the reader on. toJson writes __typename
 * and then lets TotalMatchesAdapter append its keys to the object the caller opened.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object SquadPlayerAdapter : Adapter<MatchTeamsFriendlyStandingsFragment.Total> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): MatchTeamsFriendlyStandingsFragment.Total {
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The fragment is read from the same object again
        reader.rewind()
        val standingLineWithTotalFragment = TotalMatchesAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename throws via missingField, so a Total value always carries a non-null
        // typename.
        return MatchTeamsFriendlyStandingsFragment.Total(
            typename = typename ?: missingField(reader, "__typename"),
            standingLineWithTotalFragment = standingLineWithTotalFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchTeamsFriendlyStandingsFragment.Total,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        TotalMatchesAdapter.toJson(writer, customScalarAdapters, value.standingLineWithTotalFragment)
    }
}
