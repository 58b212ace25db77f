/*
 * Converts the financials object of the tournament cost tab query to and from JSON. Two totals are
 * read and written through AnyAdapter as untyped JSON values. insights is a list of objects, each
 * handled by TypenameFragmentAdapter13 with buffering. All three fields are required, and toJson
 * emits them in the same order as fieldNames.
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
import com.valvorix.core.core_network.GetTournamentCostTabDataQuery

object PortfolioTotalsAdapter : Adapter<GetTournamentCostTabDataQuery.Financials> {

    private val fieldNames = listOf("totalAnnualGrossEUR", "totalMarketValueEUR", "insights")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTournamentCostTabDataQuery.Financials {
        // The totals are typed Any? because AnyAdapter returns whatever JSON value it finds
        // without converting it, for example a number such as 1250000 or a string.
        var totalAnnualGrossEUR: Any? = null
        var totalMarketValueEUR: Any? = null
        var insights: List<GetTournamentCostTabDataQuery.Insight>? = null

        // Fields may arrive in any order, and a repeated key overwrites the earlier value.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> totalAnnualGrossEUR = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> totalMarketValueEUR = AnyAdapter.fromJson(reader, customScalarAdapters)
                2 -> insights = TypenameFragmentAdapter13.obj(true)
                    .list()
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // The checks run in declaration order. For {"totalAnnualGrossEUR": 12.5, "insights": []}
        // the first check passes and the second throws for totalMarketValueEUR, so insights is
        // never checked.
        if (totalAnnualGrossEUR == null) {
            missingField(reader, "totalAnnualGrossEUR")
        }

        if (totalMarketValueEUR == null) {
            missingField(reader, "totalMarketValueEUR")
        }

        if (insights == null) {
            missingField(reader, "insights")
        }

        return GetTournamentCostTabDataQuery.Financials(
            totalAnnualGrossEUR,
            totalMarketValueEUR,
            insights
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTournamentCostTabDataQuery.Financials
    ) {
        writer.name("totalAnnualGrossEUR")
        AnyAdapter.toJson(writer, customScalarAdapters, value.totalAnnualGrossEUR)
        writer.name("totalMarketValueEUR")
        AnyAdapter.toJson(writer, customScalarAdapters, value.totalMarketValueEUR)
        writer.name("insights")
        // obj(true) buffers each insight object so its adapter can read it more than once.
        TypenameFragmentAdapter13.obj(true)
            .list()
            .toJson(writer, customScalarAdapters, value.insights)
    }
}
