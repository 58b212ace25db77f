/*
 * Reads and writes the Round selection of GetTournamentMatchesTabFiltersDataQuery. Round has two
 * required strings, id and name, and a required array, tours, whose elements NumberedNameAdapter
 * parses as objects. fromJson accepts the keys in any order, checks afterwards that all three
 * arrived, and toJson writes them in list order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentMatchesTabFiltersDataQuery

public object TournamentAdapter4 : Adapter<GetTournamentMatchesTabFiltersDataQuery.Round> {
    /**
     * Order matters here. selectName returns 0, 1 or 2 by position in this list, and the when
     * branches are keyed to those indices, so reordering one requires reordering the other.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "name", "tours")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentMatchesTabFiltersDataQuery.Round {
        var id: String? = null
        var name: String? = null
        var tours: List<GetTournamentMatchesTabFiltersDataQuery.Tour>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> tours = NumberedNameAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The checks run in the order id, name, tours, so the first absent key is the one
        // reported. For example, a payload with id and name but no tours fails with an error
        // naming tours.
        return GetTournamentMatchesTabFiltersDataQuery.Round(
            id = id ?: missingField(reader, "id"),
            name = name ?: missingField(reader, "name"),
            tours = tours ?: missingField(reader, "tours")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTournamentMatchesTabFiltersDataQuery.Round
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("tours")
        NumberedNameAdapter.obj().list().toJson(writer, customScalarAdapters, value.tours)
    }
}
