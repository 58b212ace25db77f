/*
 * Pairs an insight type with summed yearly gross pay and market value in EUR.
 */
package com.valvorix.common.common_models.domain.cost

data class FinancialInsightModel(
    val type: FinancialInsightType,
    val totalAnnualGrossEUR: Long,
    val totalMarketValueEUR: Long
) {
    override fun toString(): String {
        return "FinancialInsightModel(type=$type, totalAnnualGrossEUR=$totalAnnualGrossEUR, " +
                "totalMarketValueEUR=$totalMarketValueEUR)"
    }
}
