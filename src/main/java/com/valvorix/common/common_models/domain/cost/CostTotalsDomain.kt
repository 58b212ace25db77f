package com.valvorix.common.common_models.domain.cost

/** Team cost totals in euros; the mapper fills the *EUR values, the widgets read the *Price names. */
data class CostTotalsDomain(
    val annualEUR: Long,
    val marketValueEUR: Long,
    val monthlyEUR: Long,
) {
    val annualPrice: Long get() = annualEUR
    val marketPrice: Long get() = marketValueEUR
    val monthlyPrice: Long get() = monthlyEUR
}
