/*
 * Converts the Football object of a GetTournamentMatchesTabFiltersDataQuery response to and from
 * JSON. Its one optional field, stored under stat_tournament, is a nested object handled by
 * CompetitionFormatAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentMatchesTabFiltersDataQuery

object StatTournamentAdapter5 : Adapter<GetTournamentMatchesTabFiltersDataQuery.Football> {

    private val RESPONSE_NAMES = listOf("stat_tournament")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentMatchesTabFiltersDataQuery.Football {
        var statTournament: GetTournamentMatchesTabFiltersDataQuery.StatTournament? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() maps a JSON null to a null property, and obj() reads the nested
                // object between its braces with CompetitionFormatAdapter.
                0 -> statTournament = CompetitionFormatAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent stat_tournament key is not an error here; the property simply stays null.
        return GetTournamentMatchesTabFiltersDataQuery.Football(
            statTournament = statTournament
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTournamentMatchesTabFiltersDataQuery.Football) {
        writer.name("stat_tournament")
        // A null statTournament is written as a JSON null under the key.
        CompetitionFormatAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.statTournament)
    }
}
