/*
 * Reads and writes the teaser queries object of the popular teaser matches query, whose one field
 * is an optional list of popular matches. Each list element goes through
 * TypenameSeasonFragmentAdapter wrapped in obj(true), so every element is buffered before that
 * adapter parses it.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPopularTeaserMatchesQuery

object PopularMatchesAdapter : Adapter<GetPopularTeaserMatchesQuery.TeaserQueries> {
    private val RESPONSE_NAMES = listOf("popularMatches")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPopularTeaserMatchesQuery.TeaserQueries {
        var popularMatches: List<GetPopularTeaserMatchesQuery.PopularMatch>? = null
        // A local copy of the shared list, with the same names and indexes that selectName matches
        // against.
        val _response_names = RESPONSE_NAMES
        loop@ while (true) {
            when (reader.selectName(_response_names)) {
                0 -> popularMatches = TypenameSeasonFragmentAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Nothing here is required, so a missing or null popularMatches becomes a null list rather
        // than an error, and no missingField check is needed.
        return GetPopularTeaserMatchesQuery.TeaserQueries(
            popularMatches = popularMatches
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPopularTeaserMatchesQuery.TeaserQueries) {
        writer.name("popularMatches")
        TypenameSeasonFragmentAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.popularMatches)
    }
}
