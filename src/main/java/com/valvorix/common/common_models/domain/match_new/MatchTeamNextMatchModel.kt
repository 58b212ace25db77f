/*
 * Identifies an upcoming match by id, with each side's name and logo.
 */
package com.valvorix.common.common_models.domain.match_new

data class MatchTeamNextMatchModel(
    val id: String,
    val homeTeamName: String,
    val homeTeamLogo: String,
    val awayTeamName: String,
    val awayTeamLogo: String,
)
