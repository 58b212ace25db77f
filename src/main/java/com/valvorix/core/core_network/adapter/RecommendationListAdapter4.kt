/*
 * Converts the tag queries object of the player information query. Its only field,
 * recommendationList, is optional and is decoded by TypenameFragmentRecommendationListAdapter
 * through a buffered obj(true) and nullable().
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerInformationQuery.RecommendationList
import com.valvorix.core.core_network.GetPlayerInformationQuery.TagQueries

object RecommendationListAdapter4 : Adapter<TagQueries> {
    private val RESPONSE_NAMES = listOf("recommendationList")
    /**
     * The field may be null or absent. nullable() turns a JSON null into null, and if the key
     * never appears the variable stays null, so no missingField check follows.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagQueries {
        var _recommendationList: RecommendationList? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the nested object, so the inner adapter can rewind and read it
                // again.
                0 -> _recommendationList =
                    TypenameFragmentRecommendationListAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return TagQueries(
            recommendationList = _recommendationList
        )
    }

    /**
     * A null recommendationList is written as JSON null under its name, not left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TagQueries) {
        writer.name("recommendationList")
        TypenameFragmentRecommendationListAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.recommendationList)
    }
}
