/*
 * Converts GetTeamInformationQuery.TagQueries, whose single optional field recommendationList is
 * parsed by RecommendationListFragmentAdapter. obj(true) buffers the nested object so the fragment
 * adapter can read it in full, and nullable() turns a JSON null into a null field rather than an
 * error.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamInformationQuery

object RecommendationListAdapter6 : Adapter<GetTeamInformationQuery.TagQueries> {
    private val RESPONSE_NAMES =
        listOf(
            "recommendationList",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTeamInformationQuery.TagQueries {
        // No missingField check follows, so an absent key and an explicit null both yield a
        // TagQueries with a null recommendationList.
        var recommendationList: GetTeamInformationQuery.RecommendationList? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    recommendationList =
                        RecommendationListFragmentAdapter.obj(true)
                            .nullable()
                            .fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return GetTeamInformationQuery.TagQueries(
            recommendationList = recommendationList,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamInformationQuery.TagQueries,
    ) {
        writer.name("recommendationList")
        // Mirrors the reading chain, so a null recommendationList is written as JSON null under
        // the key.
        RecommendationListFragmentAdapter.obj(true)
            .nullable()
            .toJson(writer, customScalarAdapters, value.recommendationList)
    }
}
