/*
 * Maps the object with an optional "stat_tournament" field to Football, with SeasonsListAdapter
 * handling the nested object in both directions. The JSON key is snake_case, while the Kotlin
 * property is statTournament.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentParticipantsQuery.Football
import com.valvorix.core.core_network.GetTournamentParticipantsQuery.StatTournament

public object StatTournamentWrapperAdapter : Adapter<Football> {
    private val RESPONSE_KEYS: List<String> = listOf("stat_tournament")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Football {
        var statTournament: StatTournament? = null
        while (true) {
            val selectName = reader.selectName(RESPONSE_KEYS)
            when (selectName) {
                // nullable() lets JSON null through, and an absent key also leaves statTournament
                // null, so no missingField check follows the loop.
                0 -> statTournament = SeasonsListAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Football(statTournament = statTournament)
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Football) {
        // This name must match RESPONSE_KEYS exactly so that data written here parses back through
        // fromJson.
        writer.name("stat_tournament")
        SeasonsListAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.statTournament)
    }
}
