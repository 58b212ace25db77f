/*
 * Converts the Football object of GetShortTournamentListByCountryIdQuery, which holds one optional
 * nested object passed to TournamentsShortListAdapter; the JSON key stat_country maps to the
 * Kotlin property statCountry.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetShortTournamentListByCountryIdQuery

internal object StatCountryAdapter2 : Adapter<GetShortTournamentListByCountryIdQuery.Football> {
    private val RESPONSE_NAMES: List<String> = listOf("stat_country")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetShortTournamentListByCountryIdQuery.Football {
        var statCountry: GetShortTournamentListByCountryIdQuery.StatCountry? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() returns null for a JSON null without calling the object adapter, and
                // obj() handles the braces of an object that is present.
                0 -> statCountry = TournamentsShortListAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetShortTournamentListByCountryIdQuery.Football(
            statCountry = statCountry
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetShortTournamentListByCountryIdQuery.Football) {
        // A null statCountry is written as an explicit JSON null under stat_country, not left out.
        writer.name("stat_country")
        TournamentsShortListAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.statCountry)
    }
}
