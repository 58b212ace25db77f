/*
 * Converts the stat object of the recommended-countries match-center query to and from JSON. It
 * holds one required nested object, football, which RecommendedCountriesAdapter reads and writes.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchCenterCountriesRecommendedQuery

object FootballAdapter6 : Adapter<GetMatchCenterCountriesRecommendedQuery.Stat> {

    private val fieldNames = listOf("football")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchCenterCountriesRecommendedQuery.Stat {
        var football: GetMatchCenterCountriesRecommendedQuery.Football? = null

        while (reader.selectName(fieldNames) == 0) {
            // obj() consumes the braces of the nested football object, so
            // RecommendedCountriesAdapter sees only its fields.
            football = RecommendedCountriesAdapter.obj().fromJson(reader, customScalarAdapters)
        }

        // missingField throws, so Stat is built only when football was present.
        if (football == null) {
            missingField(reader, "football")
        }

        return GetMatchCenterCountriesRecommendedQuery.Stat(
            football
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchCenterCountriesRecommendedQuery.Stat) {
        // Only the name and the nested value are written here; the enclosing object of this
        // adapter is opened and closed by its caller.
        writer.name("football")
        RecommendedCountriesAdapter.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
