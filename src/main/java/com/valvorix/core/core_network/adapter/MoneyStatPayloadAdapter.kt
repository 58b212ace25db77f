/*
 * Maps a current-season object to and from GetTournamentCostTabDataQuery.CurrentSeason, whose only
 * field moneyStat is an optional nested object handled by TournamentStatsAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentCostTabDataQuery

object MoneyStatPayloadAdapter : Adapter<GetTournamentCostTabDataQuery.CurrentSeason> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTournamentCostTabDataQuery.CurrentSeason {
        var _moneyStat: GetTournamentCostTabDataQuery.MoneyStat? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // nullable() lets a JSON null come back as null, and obj() steps into the object
                // when one is present.
                0 -> _moneyStat = TournamentStatsAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // moneyStat has no missingField check, so an absent key and an explicit null both give
        // moneyStat = null.
        return GetTournamentCostTabDataQuery.CurrentSeason(
            moneyStat = _moneyStat
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTournamentCostTabDataQuery.CurrentSeason
    ) {
        writer.name("moneyStat")
        // A null moneyStat is written as JSON null, not skipped.
        TournamentStatsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.moneyStat)
    }

    private val RESPONSE_KEYS = listOf("moneyStat")
}
