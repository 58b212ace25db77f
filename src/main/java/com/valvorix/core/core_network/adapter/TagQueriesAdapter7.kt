/*
 * Turns the top-level data of GetTagsRecommendationsQuery into a GetTagsRecommendationsData and
 * back, and passes the required "tagQueries" object to RecommendationListAdapter7. fromJson skips
 * unknown keys, stops once selectName finds no further listed name, and throws through
 * missingField if tagQueries never appeared. toJson writes only that one key.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagsRecommendationsQuery

object TagQueriesAdapter7 : Adapter<GetTagsRecommendationsQuery.GetTagsRecommendationsData> {
    private val RESPONSE_NAMES = listOf("tagQueries")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTagsRecommendationsQuery.GetTagsRecommendationsData {
        var _tagQueries: GetTagsRecommendationsQuery.TagQueries? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _tagQueries =
                    RecommendationListAdapter7.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetTagsRecommendationsQuery.GetTagsRecommendationsData(
            tagQueries = _tagQueries ?: missingField(reader, "tagQueries"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTagsRecommendationsQuery.GetTagsRecommendationsData,
    ) {
        writer.name("tagQueries")
        RecommendationListAdapter7.obj().toJson(writer, customScalarAdapters, value.tagQueries)
    }
}
