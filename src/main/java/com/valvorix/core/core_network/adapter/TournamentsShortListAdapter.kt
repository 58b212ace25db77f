/*
 * Converts GetShortTournamentListByCountryIdQuery.StatCountry, which carries a required array,
 * tournamentsShortList, to and from JSON. Each array element is an object parsed or written by
 * TagAdapter3.
 */
package com.valvorix.core.core_network.adapter

import com.valvorix.core.core_network.adapter.TagAdapter3
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetShortTournamentListByCountryIdQuery

object TournamentsShortListAdapter : Adapter<GetShortTournamentListByCountryIdQuery.StatCountry> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetShortTournamentListByCountryIdQuery.StatCountry {
        var tournamentsShortList: List<GetShortTournamentListByCountryIdQuery.TournamentsShortList>? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // list() walks the JSON array and obj() handles each element's braces, so an array of
            // two objects becomes a two-item list.
            tournamentsShortList =
                TagAdapter3.obj().list().fromJson(reader, customScalarAdapters)
        }
        // A response lacking tournamentsShortList throws through missingField instead of returning
        // an empty list.
        return GetShortTournamentListByCountryIdQuery.StatCountry(tournamentsShortList = tournamentsShortList ?: missingField(reader,
            "tournamentsShortList"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetShortTournamentListByCountryIdQuery.StatCountry) {
        writer.name("tournamentsShortList")
        // The list is written as a JSON array with no nullable() wrapper, matching the non-null
        // field type.
        TagAdapter3.obj().list().toJson(writer,
            customScalarAdapters, value.tournamentsShortList)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "tournamentsShortList"
    )
}
