/*
 * Converts the tagQueries object of GetTagsRecommendationsQuery, which holds an optional
 * recommendationList object, to and from TagQueries. SearchResultsAdapter decodes the nested
 * object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagsRecommendationsQuery

object RecommendationListAdapter7 : com.apollographql.apollo.api.Adapter<GetTagsRecommendationsQuery.TagQueries> {
    private val responseNames = listOf("recommendationList")

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): GetTagsRecommendationsQuery.TagQueries  {
        var recommendationList: GetTagsRecommendationsQuery.RecommendationList? = null

        // The label on the loop lets the else branch break out of the while directly from inside
        // the when.
        reader@ while (true) {
            when (reader.selectName(responseNames)) {
                // nullable() turns a JSON null into a Kotlin null before obj() would try to open
                // an object. Both a null value and an absent field therefore give
                // recommendationList = null.
                0 -> recommendationList = SearchResultsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@reader
            }
        }

        return GetTagsRecommendationsQuery.TagQueries(
            recommendationList = recommendationList
        )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: GetTagsRecommendationsQuery.TagQueries) {
        writer.name("recommendationList")
        // A null recommendationList is written as a JSON null rather than the field being left
        // out.
        SearchResultsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.recommendationList)
    }
}
