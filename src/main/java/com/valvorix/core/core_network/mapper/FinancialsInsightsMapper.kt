/*
 * Turns the server's cost and salary insight fragments into FinancialInsightModel values ready for
 * display.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.cost.FinancialInsightModel
import com.valvorix.common.common_models.domain.cost.FinancialInsightType
import com.valvorix.core.core_network.fragment.FinancialsInsightsFragment
import com.valvorix.core.core_network.type.StatCostAndSalaryInsightType

/**
 * Cost and salary insights (legionnaires, age groups, positions) in the insight types' own order;
 * types this client does not know are dropped, and totals that are not whole numbers become 0.
 */
class FinancialsInsightsMapper {

    /**
     * A null list gives an empty one. The totals are read through toString, so 1500000 parses,
     * while "12.5" or 1.5E6 gives 0. sortedBy is stable and sorts by each type's sortWeight, so
     * the server's order does not matter.
     */
    fun mapInsights(data: List<FinancialsInsightsFragment>?): List<FinancialInsightModel> =
        data.orEmpty().mapNotNull { insight ->
            toType(insight.type)?.let { type ->
                FinancialInsightModel(
                    type = type,
                    totalAnnualGrossEUR = insight.totalAnnualGrossEUR.toString().toLongOrNull() ?: 0L,
                    totalMarketValueEUR = insight.totalMarketValueEUR.toString().toLongOrNull() ?: 0L,
                )
            }
        }.sortedBy { it.type.sortWeight }

    /**
     * The when covers all of the server enum, so a new server value will not compile until it is
     * given a type here. UNKNOWN__ stands for values not in the client's schema, and it drops the
     * insight.
     */
    private fun toType(type: StatCostAndSalaryInsightType): FinancialInsightType? = when (type) {
        StatCostAndSalaryInsightType.LEGIONNAIRE -> FinancialInsightType.LEGIONNAIRE
        StatCostAndSalaryInsightType.UNDER_23 -> FinancialInsightType.UNDER_23
        StatCostAndSalaryInsightType.AGE_24_33 -> FinancialInsightType.AGE_24_33
        StatCostAndSalaryInsightType.ABOVE_34 -> FinancialInsightType.ABOVE_34
        StatCostAndSalaryInsightType.FORWARD -> FinancialInsightType.FORWARD
        StatCostAndSalaryInsightType.MIDFIELDER -> FinancialInsightType.MIDFIELDER
        StatCostAndSalaryInsightType.DEFENDER -> FinancialInsightType.DEFENDER
        StatCostAndSalaryInsightType.GOALKEEPER -> FinancialInsightType.GOALKEEPER
        StatCostAndSalaryInsightType.UNKNOWN__ -> null
    }
}
