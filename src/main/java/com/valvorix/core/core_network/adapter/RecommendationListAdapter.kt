package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamCostQuery

/**
 * Maps TagQueries, whose only field is an optional recommendationList object.
 */
object RecommendationListAdapter : Adapter<GetTeamCostQuery.TagQueries> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTeamCostQuery.TagQueries {
        var recommendationList: GetTeamCostQuery.RecommendationList? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the nested object so TypenameOtherFragmentAdapter can rewind
                // over it. nullable() lets a JSON null through as null.
                0 -> recommendationList = TypenameOtherFragmentAdapter.obj(true).nullable()
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // There is no missingField check, so an absent recommendationList is a valid result.
        return GetTeamCostQuery.TagQueries(
            recommendationList = recommendationList
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamCostQuery.TagQueries
    ) {
        writer.name("recommendationList")
        // The same obj(true).nullable() chain as the read side, so a null list is written as JSON
        // null.
        TypenameOtherFragmentAdapter.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.recommendationList)
    }

    private val RESPONSE_NAMES: List<String> = listOf("recommendationList")
}
