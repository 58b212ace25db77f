/*
 * Groups a list of squad players under one team's id, name and logo.
 */
package com.valvorix.common.common_models.domain.line_up

data class LoanTeamModel(
    val teamId: String,
    val teamName: String,
    val teamLogo: String,
    val players: List<LineUpPlayer>,
)
