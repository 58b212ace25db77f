/*
 * Converts between JSON and `GetTeamCostQuery.Financials`, which has four required fields: a list
 * of insights and three totals. Each insight is an object handled by
 * `TypenameInfoFragmentAdapter`, and the totals are passed through `AnyAdapter` as untyped JSON
 * values. `toJson` writes the four keys in the same order as `FIELD_NAMES`.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamCostQuery

object InsightsAdapter: Adapter<GetTeamCostQuery.Financials> {
    /**
     * The position of each name is the index that `selectName` returns, and the `when` branches
     * below depend on it; reordering this list without also changing those branches sends values
     * into the wrong variables.
     */
    private val FIELD_NAMES = listOf("insights", "totalMarketValueEUR", "totalAnnualGrossEUR", "totalMonthlyGrossEUR")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamCostQuery.Financials {
        var _insights: List<GetTeamCostQuery.Insight>? = null
        var _totalMarketValueEUR: Any? = null
        var _totalAnnualGrossEUR: Any? = null
        var _totalMonthlyGrossEUR: Any? = null
        while(true) {
          when (reader.selectName(FIELD_NAMES)) {
            // `obj(true)` buffers each list element, so the element adapter can read the same
            // object more than once. `list()` turns the single-object adapter into one for a JSON
            // array.
            0 -> _insights = TypenameInfoFragmentAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
            // The totals are kept as `Any?` rather than a typed number, so the caller must check
            // their runtime type.
            1 -> _totalMarketValueEUR = AnyAdapter.fromJson(reader, customScalarAdapters)
            2 -> _totalAnnualGrossEUR = AnyAdapter.fromJson(reader, customScalarAdapters)
            3 -> _totalMonthlyGrossEUR = AnyAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // The fields are checked in argument order: if both "insights" and "totalAnnualGrossEUR"
        // are missing, the failure names "insights", because that check runs first.
        return GetTeamCostQuery.Financials(
            _insights ?: missingField(reader, "insights"),
            _totalMarketValueEUR ?: missingField(reader, "totalMarketValueEUR"),
            _totalAnnualGrossEUR ?: missingField(reader, "totalAnnualGrossEUR"),
            _totalMonthlyGrossEUR ?: missingField(reader, "totalMonthlyGrossEUR")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamCostQuery.Financials) {
      writer.name("insights")
      TypenameInfoFragmentAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.insights)
      writer.name("totalMarketValueEUR")
      AnyAdapter.toJson(writer, customScalarAdapters, value.totalMarketValueEUR)
      writer.name("totalAnnualGrossEUR")
      AnyAdapter.toJson(writer, customScalarAdapters, value.totalAnnualGrossEUR)
      writer.name("totalMonthlyGrossEUR")
      AnyAdapter.toJson(writer, customScalarAdapters, value.totalMonthlyGrossEUR)
    }
}
