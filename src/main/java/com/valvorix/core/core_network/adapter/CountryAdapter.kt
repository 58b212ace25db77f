/*
 * Converts a country statistics object between JSON and its model. Reading collects code, name,
 * picture and closestMatch in whatever order the keys arrive, passes picture to MainAdapter3 and
 * the match list to TournamentMatchesAdapter, then builds the model. Writing emits the same four
 * keys in fixed order through the same delegates, so a written object can be read back.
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
import com.valvorix.core.core_network.GetMatchesByCountryQuery

object CountryAdapter: Adapter<GetMatchesByCountryQuery.StatCountry> {
    /**
     * The position of each key in this list is the index that selectName returns and the when
     * branches match, so reordering the list means renumbering the branches.
     */
    private val rootKeys: List<String> = listOf("code", "name", "picture", "closestMatch")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchesByCountryQuery.StatCountry {
        var code: String? = null
        var name: String? = null
        var picture: GetMatchesByCountryQuery.Picture? = null
        var closestMatch: List<GetMatchesByCountryQuery.ClosestMatch>? = null

        while(true) {
            // The reader skips unknown keys. The end of the object falls to else and stops the
            // loop, leaving any unseen field null.
            when (reader.selectName(rootKeys)) {
                0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> picture = MainAdapter3.obj().fromJson(reader, customScalarAdapters)
                // There is no nullable wrapper on the list or its elements, so the model gets a
                // non-null list of non-null matches. An empty array gives an empty list.
                3 -> closestMatch = TournamentMatchesAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fields are checked in order, and the first one still null makes missingField throw
        // instead of returning a partial model. For example, JSON holding only code and name fails
        // on picture.
        return GetMatchesByCountryQuery.StatCountry(
            code = code ?: missingField(reader, "code"),
            name = name ?: missingField(reader, "name"),
            picture = picture ?: missingField(reader, "picture"),
            closestMatch = closestMatch ?: missingField(reader, "closestMatch")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchesByCountryQuery.StatCountry) {
        writer.name("code")
        StringAdapter.toJson(writer, customScalarAdapters, value.code)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("picture")
        MainAdapter3.obj().toJson(writer, customScalarAdapters, value.picture)
        writer.name("closestMatch")
        TournamentMatchesAdapter.obj().list().toJson(writer, customScalarAdapters, value.closestMatch)
    }
}
