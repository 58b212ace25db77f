/*
 * A team in a tournament; its logo is empty and its wins are 0 by default.
 */
package com.valvorix.common.common_models.domain.tournaments

data class TournamentTeam(
    val id: String,
    val name: String,
    val logoUrl: String = "",
    val wins: Int = 0,
)
