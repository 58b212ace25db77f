/*
 * Converts GetMatchesBySeasonsIdPagedQuery.Football to and from JSON. Its only field,
 * "stat_season", is an optional array of optional objects that TournamentMatchesAdapter2 decodes.
 * The same adapter chain is used in both directions, so reading and writing agree on nullability
 * at each level.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchesBySeasonsIdPagedQuery

object StatSeasonAdapter5 : Adapter<GetMatchesBySeasonsIdPagedQuery.Football> {
    private val RESPONSE_NAMES = listOf("stat_season")

    /**
     * Decode a [GetMatchesBySeasonsIdPagedQuery.Football] from the reader
     * The returned object has all its nested objects read from the reader
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetMatchesBySeasonsIdPagedQuery.Football {
        var statSeason: List<GetMatchesBySeasonsIdPagedQuery.StatSeason?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The chain is built from the inside out. obj() handles one element, the first
                // nullable() lets that element be null, list() expects an array, and the outer
                // nullable() lets the whole field be null. For example, [ {...}, null ] becomes a
                // two-item list whose second item is null.
                0 -> statSeason = TournamentMatchesAdapter2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetMatchesBySeasonsIdPagedQuery.Football(
            statSeason = statSeason,
        )
    }

    /**
     * Encode the given [value] as JSON and write it to the [writer]
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMatchesBySeasonsIdPagedQuery.Football,
    ) {
        writer.name("stat_season")
        TournamentMatchesAdapter2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.statSeason)
    }
}
