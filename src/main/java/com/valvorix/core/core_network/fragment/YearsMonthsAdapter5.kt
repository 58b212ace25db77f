/*
 * Converts a roster average age between JSON and TeamInformation.RosterAverageAge as two integers,
 * years and months. fromJson reads them in any order and requires both; toJson writes years and
 * then months.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object YearsMonthsAdapter5 : Adapter<TeamInformation.RosterAverageAge> {
    /**
     * Indexes here match the when branches: 0 is years and 1 is months.
     */
    private val RESPONSE_NAMES = listOf("years", "months")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamInformation.RosterAverageAge {
        var _years: Int? = null
        var _months: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _years = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> _months = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both values must be present and non-null: {"years":25,"months":7} gives 25 years and 7
        // months, {"years":25} throws via missingField for months, and zeros pass.
        return TeamInformation.RosterAverageAge(
            years = _years ?: missingField(reader, "years"),
            months = _months ?: missingField(reader, "months"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamInformation.RosterAverageAge) {
        writer.name("years")
        IntAdapter.toJson(writer, customScalarAdapters, value.years)
        writer.name("months")
        IntAdapter.toJson(writer, customScalarAdapters, value.months)
    }
}
