/*
 * Maps FinancialsInsightsFragment to and from a JSON object with a required enum "type" and two
 * required totals. The enum goes through StatCostAndSalaryInsightTypeAdapter, while both totals go
 * through AnyAdapter, so they stay untyped values rather than a fixed number type. All three keys
 * may come in any order and are checked only after the loop.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.type.StatCostAndSalaryInsightType
import com.valvorix.core.core_network.type.adapter.StatCostAndSalaryInsightTypeAdapter

object StatTotalsAdapter : Adapter<FinancialsInsightsFragment> {
    private val RESPONSE_KEYS = listOf("type", "totalAnnualGrossEUR", "totalMarketValueEUR")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FinancialsInsightsFragment {
        var type: StatCostAndSalaryInsightType? = null
        var totalAnnualGrossEUR: Any? = null
        var totalMarketValueEUR: Any? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> type = StatCostAndSalaryInsightTypeAdapter.fromJson(reader, customScalarAdapters)
                1 -> totalAnnualGrossEUR = AnyAdapter.fromJson(reader, customScalarAdapters)
                2 -> totalMarketValueEUR = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Missing fields are checked in argument order; for example, an object holding only "type"
        // makes missingField throw for totalAnnualGrossEUR first.
        return FinancialsInsightsFragment(
            type = type ?: missingField(reader, "type"),
            totalAnnualGrossEUR = totalAnnualGrossEUR ?: missingField(reader, "totalAnnualGrossEUR"),
            totalMarketValueEUR = totalMarketValueEUR ?: missingField(reader, "totalMarketValueEUR")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FinancialsInsightsFragment) {
        writer.name("type")
        StatCostAndSalaryInsightTypeAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("totalAnnualGrossEUR")
        // Fields are written in RESPONSE_KEYS order, although fromJson does not depend on that
        // order.
        AnyAdapter.toJson(writer, customScalarAdapters, value.totalAnnualGrossEUR)
        writer.name("totalMarketValueEUR")
        AnyAdapter.toJson(writer, customScalarAdapters, value.totalMarketValueEUR)
    }
}
