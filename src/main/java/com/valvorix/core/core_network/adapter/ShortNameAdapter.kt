/*
 * Converts the NearestSeason object of a GetTeamMatchesTabFiltersDataQuery response to and from
 * JSON; it holds a single required string field, shortName.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeamMatchesTabFiltersDataQuery

object ShortNameAdapter : Adapter<GetTeamMatchesTabFiltersDataQuery.NearestSeason> {

    private val RESPONSE_NAMES = listOf("shortName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamMatchesTabFiltersDataQuery.NearestSeason {
        var shortName: String? = null
        // Reads keys until selectName returns -1 at the end of the object. Keys other than
        // shortName are skipped, and a repeated shortName keeps the last value read.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> shortName = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without shortName makes missingField throw instead of building a
        // NearestSeason.
        return GetTeamMatchesTabFiltersDataQuery.NearestSeason(
            shortName = shortName ?: missingField(reader, "shortName")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamMatchesTabFiltersDataQuery.NearestSeason) {
        writer.name("shortName")
        StringAdapter.toJson(writer, customScalarAdapters, value.shortName)
    }
}
