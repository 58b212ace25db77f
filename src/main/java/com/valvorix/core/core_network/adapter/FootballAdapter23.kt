/*
 * Maps the Stat object of GetMatchesByCountryQuery to and from JSON. Its one required "football"
 * field is handed to StatCountryAdapter, which reads and writes the nested object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchesByCountryQuery

object FootballAdapter23 : Adapter<GetMatchesByCountryQuery.Stat> {
    private val responseNames: List<String> = listOf("football")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchesByCountryQuery.Stat {
        var statCountry: GetMatchesByCountryQuery.Football? = null
        while (reader.selectName(responseNames) == 0) {
            statCountry = StatCountryAdapter.obj().fromJson(reader,
                customScalarAdapters)
        }

        // missingField throws when "football" never appeared, so a Stat is never built without it.
        // The adapter chain has no nullable() wrapper, so a JSON null is not read as an absent
        // value either.
        return GetMatchesByCountryQuery.Stat(
            football = statCountry ?: missingField(reader, "football")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchesByCountryQuery.Stat) {
        writer.name("football")
        StatCountryAdapter.obj().toJson(writer, customScalarAdapters,
            value.football)
    }
}
