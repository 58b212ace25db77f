/*
 * Reads and writes the TagQueries wrapper, whose only field, recommendationList, is optional. A
 * JSON null or an absent key both leave it null, and writing a null value emits an explicit JSON
 * null under the key.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPersonCostTabDataQuery

object RecommendationListAdapter2 : Adapter<GetPersonCostTabDataQuery.TagQueries> {
    private val RESPONSE_NAMES = listOf("recommendationList")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPersonCostTabDataQuery.TagQueries {
        var recommendationList: GetPersonCostTabDataQuery.RecommendationList? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The nested object is buffered so its adapter may rewind within it, and
                // nullable() returns null for a JSON null without passing it to that adapter.
                0 -> recommendationList = TypenameFragmentAdapter12
                    .obj(true)
                    .nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no missingField check here, because the field is allowed to be null.
        return GetPersonCostTabDataQuery.TagQueries(
            recommendationList = recommendationList
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPersonCostTabDataQuery.TagQueries) {
        writer.name("recommendationList")
        TypenameFragmentAdapter12
            .obj(true)
            .nullable()
            .toJson(writer, customScalarAdapters, value.recommendationList)
    }
}
