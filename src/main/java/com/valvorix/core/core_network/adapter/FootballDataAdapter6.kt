/*
 * Converts the stat wrapper of the countries query to and from JSON. Its one key, football, is a
 * nested object parsed and written by StatCountryActiveListAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetCountriesQuery

object FootballDataAdapter6 : Adapter<GetCountriesQuery.Stat> {
    private val rootKeys: List<String> = listOf("football")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCountriesQuery.Stat {
        var football: GetCountriesQuery.Football? = null

        while(true) {
            when (reader.selectName(rootKeys)) {
                // obj() without buffering streams the nested object straight into the delegate,
                // which reads it once in order.
                0 -> football = StatCountryActiveListAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the football key never appeared, missingField throws, so a Stat is never built with a
        // null football.
        return GetCountriesQuery.Stat(
            football = football ?: missingField(reader, "football")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCountriesQuery.Stat) {
        writer.name("football")
        StatCountryActiveListAdapter.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
