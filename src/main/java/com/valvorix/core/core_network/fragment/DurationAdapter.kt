/*
 * Converts a RosterAverageAge between JSON and its object form: fromJson collects the years and
 * months fields in any order and fails if either is absent, and toJson writes both back as
 * integers.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.fragment.RosterAverageAgeFragment.RosterAverageAge

object DurationAdapter : Adapter<RosterAverageAge> {
    private val RESPONSE_KEYS = listOf("years", "months")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RosterAverageAge {
        var years: Int? = null
        var months: Int? = null
        // selectName returns 0 or 1 for a listed key and some other value once no listed key
        // remains, which ends the loop; a key that appears twice overwrites the earlier value.
        loop@while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> years = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> months = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // missingField throws instead of returning, so an object like {"years": 27} with no months
        // never produces a result.
        return RosterAverageAge(
            years = years ?: missingField(reader, "years"),
            months = months ?: missingField(reader, "months"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RosterAverageAge) {
        writer.name("years")
        IntAdapter.toJson(writer, customScalarAdapters, value.years)
        writer.name("months")
        IntAdapter.toJson(writer, customScalarAdapters, value.months)
    }
}
