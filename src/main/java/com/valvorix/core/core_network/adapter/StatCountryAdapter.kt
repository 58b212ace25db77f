/*
 * Converts the Football object of a GetMatchesByCountryQuery response to and from JSON. It has one
 * optional nested object, stored under the key stat_country and handled by CountryAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchesByCountryQuery

object StatCountryAdapter : Adapter<GetMatchesByCountryQuery.Football> {

    /**
     * The JSON key keeps its underscore, while the Kotlin property is statCountry.
     */
    private val RESPONSE_NAMES = listOf("stat_country")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchesByCountryQuery.Football {
        var statCountry: GetMatchesByCountryQuery.StatCountry? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> statCountry = CountryAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no missingField check here: an absent key and a JSON null both yield a null
        // statCountry.
        return GetMatchesByCountryQuery.Football(
            statCountry = statCountry
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchesByCountryQuery.Football) {
        writer.name("stat_country")
        CountryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.statCountry)
    }
}
