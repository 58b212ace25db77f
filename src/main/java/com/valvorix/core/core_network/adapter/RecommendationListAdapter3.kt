/*
 * Reads and writes GetTournamentCostTabDataQuery.TagQueries, whose one field recommendationList is
 * an optional nested object handled by FragmentTypenameAdapter. The adapter is wrapped twice.
 * nullable() maps a JSON null to and from a Kotlin null. obj(true) opens the nested object and
 * buffers it first, so the inner adapter can read its fields in any order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentCostTabDataQuery

object RecommendationListAdapter3 : Adapter<GetTournamentCostTabDataQuery.TagQueries> {
    private val fieldNames = listOf("recommendationList")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTournamentCostTabDataQuery.TagQueries {
        var _recommendationList: GetTournamentCostTabDataQuery.RecommendationList? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> {
                    _recommendationList =
                        FragmentTypenameAdapter.obj(true).nullable()
                            .fromJson(reader, customScalarAdapters)
                }

                else -> break
            }
        }

        // An absent key and an explicit null both leave recommendationList null, because no field
        // here is required.
        return GetTournamentCostTabDataQuery.TagQueries(
            recommendationList = _recommendationList,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTournamentCostTabDataQuery.TagQueries,
    ) {
        writer.name("recommendationList")
        FragmentTypenameAdapter.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.recommendationList)
    }
}
