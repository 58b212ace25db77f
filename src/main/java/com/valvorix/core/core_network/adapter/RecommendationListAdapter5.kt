/*
 * Reads and writes TagQueries for the tournaments recommendations query, which holds one optional
 * recommendationList object parsed by RecommendationItemAdapter. An absent key and a JSON null
 * both leave recommendationList null, so fromJson makes no missingField check here.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentsRecommendationsQuery

internal object RecommendationListAdapter5 : Adapter<GetTournamentsRecommendationsQuery.TagQueries> {

    private val RESPONSE_NAMES = listOf("recommendationList")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTournamentsRecommendationsQuery.TagQueries {
        var recommendationList: GetTournamentsRecommendationsQuery.RecommendationList? = null
        while (true) {
            // selectName skips any key other than recommendationList. It returns -1 once the
            // object has no keys left, which ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> recommendationList = RecommendationItemAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetTournamentsRecommendationsQuery.TagQueries(
            recommendationList = recommendationList
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTournamentsRecommendationsQuery.TagQueries
    ) {
        writer.name("recommendationList")
        // A null value is written as an explicit JSON null; the key is not omitted.
        RecommendationItemAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.recommendationList)
    }
}
