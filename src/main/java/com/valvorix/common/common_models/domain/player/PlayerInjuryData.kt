/*
 * Records one injury; the end date may be null, but the start date is always set.
 */
package com.valvorix.common.common_models.domain.player

data class PlayerInjuryData(
    val type: String,
    val daysMissed: Int,
    val gamesMissed: Int,
    val startDate: String,
    val endDate: String?,
    val teamLogo: String,
)
