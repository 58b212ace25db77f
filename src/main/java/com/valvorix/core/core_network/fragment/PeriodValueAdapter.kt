/*
 * Reads and writes the two required integer fields of CostAmountFragment in the current JSON
 * object, and fails when either field is absent.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PeriodValueAdapter : Adapter<CostAmountFragment> {
    private val RESPONSE_NAMES = listOf("years", "months")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CostAmountFragment {
        var years: Int? = null
        var months: Int? = null
        // The loop ends through this flag rather than a break, so the presence checks run inside
        // the exit branch before control leaves the loop.
        var loop = true
        while (loop) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> years = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> months = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    loop = false
                    if (years == null) {
                        // missingField throws, so the !! operators below are reached only after
                        // both values were read. For example, {"years": 2, "months": 5} yields
                        // CostAmountFragment(years = 2, months = 5).
                        missingField(reader, "years")
                    }
                    if (months == null) {
                        missingField(reader, "months")
                    }
                }
            }
        }
        return CostAmountFragment(
            years = years!!,
            months = months!!
        )
    }

    /**
     * Writes both names every time, in the same order as RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CostAmountFragment) {
        writer.name("years")
        IntAdapter.toJson(writer, customScalarAdapters, value.years)
        writer.name("months")
        IntAdapter.toJson(writer, customScalarAdapters, value.months)
    }
}
