/*
 * Reads and writes TeamRankHistory, a value whose JSON shape depends on its __typename. fromJson
 * first scans for __typename. Then, for each inline fragment whose possible types include that
 * typename, it rewinds and parses the same object again with RankingSeasonAdapter or
 * RoundSeasonResultAdapter; a fragment that does not match stays null. write emits __typename and
 * then the fields of every non-null fragment into the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import com.valvorix.core.core_network.GetTeamRanksInTournamentQuery

object StatRankUnionAdapter : Adapter<GetTeamRanksInTournamentQuery.TeamRankHistory> {
    /**
     * Only __typename is looked for in the first pass; other fields are left to the fragment
     * adapters after the rewind.
     */
    private val FIELD_NAMES = listOf("__typename")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamRanksInTournamentQuery.TeamRankHistory) {
        write(writer, customScalarAdapters, value)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamRanksInTournamentQuery.TeamRankHistory {
        var onStatRankCup: GetTeamRanksInTournamentQuery.OnStatRankCup? = null
        var onStatRank: GetTeamRanksInTournamentQuery.OnStatRank? = null
        var typename: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (typename == null) {
            // A missing __typename throws IllegalStateException right away, because without it no
            // fragment can be chosen.
            throw IllegalStateException("__typename was not found")
        }
        // Each inline fragment is read only when the typename matches it
        if (possibleTypes("statRank").evaluate(
                customScalarAdapters.falseVariables,
                typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
        ) {
            reader.rewind()
            onStatRank = RankingSeasonAdapter.fromJson(reader, customScalarAdapters)
        }
        // Both checks run independently, so a typename listed under both fragments fills both, and
        // one listed under neither leaves both null.
        if (possibleTypes("statRankCup").evaluate(
                customScalarAdapters.falseVariables,
                typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
        ) {
            reader.rewind()
            onStatRankCup = RoundSeasonResultAdapter.fromJson(reader, customScalarAdapters)
        }
        return GetTeamRanksInTournamentQuery.TeamRankHistory(
            typename = typename,
            onStatRank = onStatRank,
            onStatRankCup = onStatRankCup
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamRanksInTournamentQuery.TeamRankHistory) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        if (value.onStatRank != null) {
            // No obj() wrapper is used, so the fragment's fields are written into the same object
            // right after __typename.
            RankingSeasonAdapter.toJson(writer, customScalarAdapters, value.onStatRank)
        }
        if (value.onStatRankCup != null) {
            RoundSeasonResultAdapter.toJson(writer, customScalarAdapters, value.onStatRankCup)
        }
    }
}
