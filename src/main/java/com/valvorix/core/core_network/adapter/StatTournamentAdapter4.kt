/*
 * Converts the football object of the tournament transfers query. Its one field, stat_tournament,
 * is an optional nested object read and written by TagCareersAdapter through obj() and nullable().
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTournamentTransfersQuery.Football
import com.valvorix.core.core_network.GetTagTournamentTransfersQuery.StatTournament

object StatTournamentAdapter4 : Adapter<Football> {
    private val RESPONSE_NAMES = listOf("stat_tournament")
    /**
     * The JSON key is stat_tournament while the Kotlin property is statTournament. The spelling in
     * RESPONSE_NAMES must match the JSON field name, not the property.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Football {
        var _stat_tournament: StatTournament? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _stat_tournament =
                    TagCareersAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no missingField check: a null or absent stat_tournament gives a Football with
        // statTournament null.
        return Football(
            statTournament = _stat_tournament
        )
    }

    /**
     * Writes the key as stat_tournament, and a null value as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Football) {
        writer.name("stat_tournament")
        TagCareersAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.statTournament)
    }
}
