/*
 * Converts the AverageAge object of GetTeamCostQuery, two required integers "years" and "months",
 * to and from JSON. Keys are matched by their position in RESPONSE_NAMES, so 0 is years and 1 is
 * months, and write emits them in that order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeamCostQuery

internal object YearsMonthsAdapter : Adapter<GetTeamCostQuery.AverageAge> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamCostQuery.AverageAge {
        var years: Int? = null
        var months: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // IntAdapter reads a JSON number as an Int. For example, {"years":27,"months":4}
                // gives years 27 and months 4.
                0 -> years = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> months = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If either key is absent, missingField raises an error. With both absent, the error names
        // "years", because it is checked first.
        return GetTeamCostQuery.AverageAge(
            years = years ?: missingField(reader, "years"),
            months = months ?: missingField(reader, "months")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamCostQuery.AverageAge) {
        write(writer, customScalarAdapters, value)
    }

    private val RESPONSE_NAMES: List<String> = listOf("years", "months")

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamCostQuery.AverageAge) {
        writer.name("years")
        IntAdapter.toJson(writer, customScalarAdapters, value.years)
        writer.name("months")
        IntAdapter.toJson(writer, customScalarAdapters, value.months)
    }
}
