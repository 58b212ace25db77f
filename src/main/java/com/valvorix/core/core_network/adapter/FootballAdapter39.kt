/*
 * Converts the stat object of the teams rank stats query to and from JSON. The nested value goes
 * through StatSeasonAdapter8 wrapped by obj() in both directions, so reading and writing stay
 * symmetric.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamsRankStatsQuery

/**
 * Stat of the teams rank stats query; its only field, "football", is a required nested
 * object.
 */
internal object FootballAdapter39: Adapter<GetTeamsRankStatsQuery.Stat> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamsRankStatsQuery.Stat {
        val _response_names = listOf("football")
        var _football: GetTeamsRankStatsQuery.Football? = null
        while (true) {
            // selectName returns 0 for "football"; other results stop the scan, and when the key
            // repeats the last value read is kept.
            when (reader.selectName(_response_names)) {
                0 -> _football = StatSeasonAdapter8.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A stat with no "football" key fails here through missingField rather than producing a
        // partial object.
        return GetTeamsRankStatsQuery.Stat(
            football = _football ?: missingField(reader, "football")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamsRankStatsQuery.Stat) {
        writer.name("football")
        StatSeasonAdapter8.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
