/*
 * Handles the top-level data of the tournament seasons-with-stat query. Unlike its neighbours, the
 * object is public. It reads the required "stat" key through FootballDataAdapter as a nested
 * object and writes it back the same way.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentSeasonsWithStatQuery

object StatValueAdapter :
    Adapter<GetTournamentSeasonsWithStatQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            GetTournamentSeasonsWithStatQuery.Data {
        val _response_names = listOf("stat")
        var _stat: GetTournamentSeasonsWithStatQuery.Stat? = null
        while (true) {
            // Only index 0, "stat", is handled; other results exit the loop, and the last "stat"
            // seen wins.
            when (reader.selectName(_response_names)) {
                0 -> _stat = FootballDataAdapter.obj().fromJson(reader,
                    customScalarAdapters)

                else -> break
            }
        }
        // Without a "stat" key, missingField throws here.
        return GetTournamentSeasonsWithStatQuery.Data(
            stat = _stat ?: missingField(reader, "stat")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: GetTournamentSeasonsWithStatQuery.Data) {
        writer.name("stat")
        FootballDataAdapter.obj().toJson(writer, customScalarAdapters, value.stat)
    }
}
