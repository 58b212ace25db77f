/*
 * Converts GetTeamMatchesTabFiltersDataQuery.HomeTournament, whose only field is an optional
 * nested season object, and hands that object to ShortNameAdapter. obj() supplies the nested
 * braces, and nullable() lets a JSON null pass through as a Kotlin null in both directions.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamMatchesTabFiltersDataQuery

object NearestSeasonAdapter : Adapter<GetTeamMatchesTabFiltersDataQuery.HomeTournament> {
    private val RESPONSE_NAMES = listOf("nearestSeason")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamMatchesTabFiltersDataQuery.HomeTournament {
        var nearestSeason: GetTeamMatchesTabFiltersDataQuery.NearestSeason? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() checks for null before obj() opens the object, so "nearestSeason":
                // null yields null rather than a parse error; an absent key also leaves null.
                0 -> nearestSeason = ShortNameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return GetTeamMatchesTabFiltersDataQuery.HomeTournament(
            nearestSeason = nearestSeason
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamMatchesTabFiltersDataQuery.HomeTournament) {
        writer.name("nearestSeason")
        ShortNameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.nearestSeason)
    }
}
