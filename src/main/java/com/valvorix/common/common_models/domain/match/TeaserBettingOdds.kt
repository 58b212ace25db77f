package com.valvorix.common.common_models.domain.match

/** One bookmaker's 1-X-2 odds of a match teaser (bettingOdds { bookmaker { name } hxa { h x a } }). */
data class TeaserBettingOdds(
    val name: String,
    val homeWin: Float?,
    val draw: Float?,
    val awayWin: Float?,
)
