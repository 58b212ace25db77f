/*
 * Parses and serialises the stat object of the tournaments-participated query, whose required
 * football field is an object read by StatTeamAdapter11.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentsTeamParticipatedQuery.Football
import com.valvorix.core.core_network.GetTournamentsTeamParticipatedQuery.Stat

object FootballAdapter27 : Adapter<Stat> {

    private val RESPONSE_NAMES = listOf("football")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Stat {
        var football: Football? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Unlike the nullable fields elsewhere, this value is not wrapped in nullable(),
                // so a JSON null is not accepted as a null Football.
                0 -> football = StatTeamAdapter11.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the key never appears, missingField throws; an empty object {} fails rather than
        // producing a Stat.
        return Stat(
            football = football ?: missingField(reader, "football")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Stat) {
        writer.name("football")
        StatTeamAdapter11.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
