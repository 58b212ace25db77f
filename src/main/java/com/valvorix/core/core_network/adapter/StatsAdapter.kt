/*
 * Converts the top-level data of the team-ranks-in-tournament response between JSON and
 * GetTeamRanksInTournamentQuery.Data. Its only field, stat, is handled by
 * FootballSelectionAdapter. Reading stops at the first key other than "stat" and fails if stat
 * never appeared. Writing emits stat under the same key with the same adapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamRanksInTournamentQuery

@Suppress("unused", "UNUSED_PARAMETER", "UNCHECKED_CAST")
object StatsAdapter : Adapter<GetTeamRanksInTournamentQuery.Data> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTeamRanksInTournamentQuery.Data {
        var stat: GetTeamRanksInTournamentQuery.Stat? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() here has no buffering flag, unlike the obj(true) calls in some of the
                // other adapters.
                0 -> stat = FootballSelectionAdapter.obj()
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // missingField throws, so Data is never built with a null stat.
        stat ?: missingField(reader, "stat")
        return GetTeamRanksInTournamentQuery.Data(
            stat
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamRanksInTournamentQuery.Data
    ) {
        writer.name("stat")
        FootballSelectionAdapter.obj()
            .toJson(writer, customScalarAdapters, value.stat)

    }

    /**
     * "stat" must stay at index 0 to match the only branch in fromJson.
     */
    private val RESPONSE_NAMES = listOf("stat")
}
