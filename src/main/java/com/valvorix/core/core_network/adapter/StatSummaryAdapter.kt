/*
 * Serializes and deserializes GetTournamentTopPlayersStatsQuery.Data, a wrapper around one
 * required nested stat object handled by FootballAdapter20. toJson forwards to write, which emits
 * just the key and the nested object and leaves the outer braces to whoever calls it.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentTopPlayersStatsQuery

object StatSummaryAdapter : Adapter<GetTournamentTopPlayersStatsQuery.Data> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTournamentTopPlayersStatsQuery.Data) = write(writer, customScalarAdapters, value)

    private val keys = listOf("stat")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentTopPlayersStatsQuery.Data {
        var stat : GetTournamentTopPlayersStatsQuery.Stat? = null
        while (true) {
            when (reader.selectName(keys)) {
                // If "stat" appears twice, the second parse replaces the first.
                0 -> stat = FootballAdapter20.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A null stat at this point means the key was never seen, and missingField is called
        // instead of returning Data.
        return GetTournamentTopPlayersStatsQuery
            .Data(stat = stat ?: missingField(reader, "stat"))
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTournamentTopPlayersStatsQuery.Data) {
        writer.name("stat")
        FootballAdapter20.obj().toJson(writer, customScalarAdapters, value.stat)
    }
}
