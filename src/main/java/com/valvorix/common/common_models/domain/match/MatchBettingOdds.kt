/*
 * Holds a match's three odds as text, with an optional link.
 */
package com.valvorix.common.common_models.domain.match

data class MatchBettingOdds(
    val id: String,
    val firstTeamOdds: String,
    val drawOdds: String,
    val secondTeamOdds: String,
    val link: String = "",
)
