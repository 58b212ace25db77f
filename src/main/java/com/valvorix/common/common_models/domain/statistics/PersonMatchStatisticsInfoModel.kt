/*
 * Groups a person's name, optional match, untyped stats list and a coverage number.
 */
package com.valvorix.common.common_models.domain.statistics

data class PersonMatchStatisticsInfoModel(
    val name: String?,
    val match: PersonStatisticsMatchModel?,
    val stats: List<*>,
    val matchCoverage: Int,
)
