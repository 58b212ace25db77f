/*
 * Converts the root Data of the tournament participants query, whose only field stat is a required
 * object parsed by FootballDataAdapter8.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentParticipantsQuery.Data
import com.valvorix.core.core_network.GetTournamentParticipantsQuery.Stat

object StatAdapter22 : Adapter<Data> {

    private val RESPONSE_NAMES = listOf("stat")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var stat: Stat? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() opens and closes the stat object around FootballDataAdapter8; with no
                // nullable() wrapper, a JSON null is not turned into a null stat.
                0 -> stat = FootballDataAdapter8.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If stat never appears, missingField throws, so every Data built here carries a stat
        // value.
        return Data(
            stat = stat ?: missingField(reader, "stat")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("stat")
        FootballDataAdapter8.obj().toJson(writer, customScalarAdapters, value.stat)
    }
}
