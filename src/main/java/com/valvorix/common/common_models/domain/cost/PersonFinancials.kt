package com.valvorix.common.common_models.domain.cost

/** A person's market value and gross salary in euros; 0 means unknown. */
data class PersonFinancials(
    val marketValue: Int,
    val annualGross: Int,
    val monthlyGross: Int = 0,
    val weeklyGross: Int = 0,
) {
    val marketValueEur: Long get() = marketValue.toLong()
    val annualGrossEur: Long get() = annualGross.toLong()
}
