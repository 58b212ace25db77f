/*
 * Converts between JSON and Stat, whose single field football is required. fromJson reads the keys
 * listed in FIELD_NAMES and decodes football with StatTournamentAdapter3 wrapped by obj(). toJson
 * writes the key back through the same adapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentTopPlayersStatsQuery.Football
import com.valvorix.core.core_network.GetTournamentTopPlayersStatsQuery.Stat

object FootballAdapter20 : Adapter<Stat> {
    private val FIELD_NAMES = listOf("football")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Stat {
        var football: Football? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // obj() is called without buffering, so StatTournamentAdapter3 reads straight from
                // the stream. There is no nullable(), so a JSON null here is not accepted as an
                // empty value.
                0 -> football = StatTournamentAdapter3.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A response that lacks "football" reaches missingField, which throws rather than
        // returning a partial Stat.
        return Stat(
            football = football ?: missingField(reader, "football")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Stat) {
        writer.name("football")
        StatTournamentAdapter3.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
