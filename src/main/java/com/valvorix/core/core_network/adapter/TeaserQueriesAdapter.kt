/*
 * Converts the top-level data of GetPopularTeaserMatchesQuery, whose one field, teaserQueries, is
 * an optional object read and written by PopularMatchesAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPopularTeaserMatchesQuery

object TeaserQueriesAdapter : Adapter<GetPopularTeaserMatchesQuery.Data> {
    private val RESPONSE_NAMES = listOf("teaserQueries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPopularTeaserMatchesQuery.Data {
        var _teaserQueries: GetPopularTeaserMatchesQuery.TeaserQueries? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() turns a JSON null into a null value, and obj() reads the braces of a
                // present object around PopularMatchesAdapter.
                0 -> _teaserQueries = PopularMatchesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no missingField check here: teaserQueries stays null when it is absent or null,
        // and Data is still built.
        return GetPopularTeaserMatchesQuery.Data(
            teaserQueries = _teaserQueries
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPopularTeaserMatchesQuery.Data) {
        writer.name("teaserQueries")
        // A null teaserQueries is written as a JSON null rather than skipped, so the name always
        // appears in the output.
        PopularMatchesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.teaserQueries)
    }
}
