/*
 * Maps the football section of the recommended-countries query to and from JSON; its only field is
 * an optional list of countries under stat_recommendedCountriesWithMatch, each element handled by
 * TypenameAndArticleAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchCenterCountriesRecommendedQuery

object RecommendedCountriesAdapter : Adapter<GetMatchCenterCountriesRecommendedQuery.Football> {
    private val RESPONSE_NAMES = listOf("stat_recommendedCountriesWithMatch")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchCenterCountriesRecommendedQuery.Football {
        // The list itself may be null but its elements may not, matching list().nullable() with no
        // inner nullable().
        var stat_recommendedCountriesWithMatch: List<GetMatchCenterCountriesRecommendedQuery.Stat_recommendedCountriesWithMatch>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers each element object so the element adapter can rewind within
                // it. The JSON key keeps its underscore while the model property is
                // statRecommendedCountriesWithMatch, and a missing key leaves the property null.
                0 -> stat_recommendedCountriesWithMatch = TypenameAndArticleAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return GetMatchCenterCountriesRecommendedQuery.Football(
            statRecommendedCountriesWithMatch = (stat_recommendedCountriesWithMatch)
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchCenterCountriesRecommendedQuery.Football) {
        writer.name("stat_recommendedCountriesWithMatch")
        TypenameAndArticleAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.statRecommendedCountriesWithMatch)
    }

}
