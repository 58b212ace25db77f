/*
 * Handles an object holding one optional field, whose snake_case JSON name stat_tournament maps to
 * the statTournament property. The nested value goes through SeasonsStatAdapter wrapped by
 * nullable(). No missing-field check applies, so an absent or JSON null field yields null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentSeasonsWithStatQuery.Football
import com.valvorix.core.core_network.GetTournamentSeasonsWithStatQuery.StatTournament

object StatTournamentAdapter : com.apollographql.apollo.api.Adapter<Football> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): Football {
        var statTournament: StatTournament? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> statTournament = SeasonsStatAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Football(
            statTournament = statTournament
        )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: Football) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: Football) {
        // The name written must be the JSON name stat_tournament, the same string as in
        // RESPONSE_NAMES, not the Kotlin property name.
        writer.name("stat_tournament")
        SeasonsStatAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.statTournament)
    }

    private val RESPONSE_NAMES: List<String> = listOf("stat_tournament")
}
