/*
 * Converts between a JSON object holding one optional "defaultValue" string and
 * RecommendationListTournamentsFragment.Title, in both directions.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object FieldDefaultValueAdapter : Adapter<RecommendationListTournamentsFragment.Title> {
    private val RESPONSE_NAMES: List<String> = listOf("defaultValue")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): RecommendationListTournamentsFragment.Title {
        var defaultValue: String? = null
        // selectName yields 0 only for "defaultValue", so any other result stops the loop. A
        // repeated key keeps its last value, and a missing key leaves defaultValue null instead of
        // failing.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }
        return RecommendationListTournamentsFragment.Title(
            defaultValue = defaultValue
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RecommendationListTournamentsFragment.Title
    ) {
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
