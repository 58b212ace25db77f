/*
 * Handles the top-level Data of GetPlayersPerGameRankStatsQuery, whose only field, stat, is a
 * nested object that FootballAdapter18 parses and writes. fromJson reads until selectName stops
 * matching "stat" and then requires that the value was found.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayersPerGameRankStatsQuery

object StatResponseAdapter : Adapter<GetPlayersPerGameRankStatsQuery.Data> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayersPerGameRankStatsQuery.Data) = write(writer, customScalarAdapters, value)

    /**
     * selectName returns 0 for "stat", the only entry, and any other value breaks the loop below.
     */
    private val statKeys = listOf("stat")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayersPerGameRankStatsQuery.Data {
        var stat : GetPlayersPerGameRankStatsQuery.Stat? = null
        while (true) {
            when (reader.selectName(statKeys)) {
                0 -> stat = FootballAdapter18.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without a stat object the response cannot become Data, so missingField ends parsing and
        // names that key.
        return GetPlayersPerGameRankStatsQuery
            .Data(stat = stat ?: missingField(reader, "stat"))
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayersPerGameRankStatsQuery.Data) {
        writer.name("stat")
        FootballAdapter18.obj().toJson(writer, customScalarAdapters, value.stat)
    }
}
