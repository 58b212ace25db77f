/*
 * Reads and writes the top-level Data of a GetTournamentsRecommendationsQuery response. Its only
 * field, tagQueries, is a required nested object handled by RecommendationListAdapter5 in both
 * directions.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentsRecommendationsQuery

object TagQueriesAdapter5 : Adapter<GetTournamentsRecommendationsQuery.Data> {

    private val RESPONSE_NAMES = listOf("tagQueries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentsRecommendationsQuery.Data {
        var tagQueries: GetTournamentsRecommendationsQuery.TagQueries? = null
        while (true) {
            // selectName skips keys other than tagQueries; the -1 it returns at the end of the
            // object leaves the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> tagQueries = RecommendationListAdapter5.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If tagQueries never appeared, missingField throws, so a returned Data always holds a
        // non-null tagQueries.
        return GetTournamentsRecommendationsQuery.Data(
            tagQueries = tagQueries ?: missingField(reader, "tagQueries")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTournamentsRecommendationsQuery.Data) {
        writer.name("tagQueries")
        RecommendationListAdapter5.obj().toJson(writer, customScalarAdapters, value.tagQueries)
    }
}
