package com.valvorix.common.common_models.domain.match_new

/**
 * Icons and tag ids are non-null strings; results may be an empty list.
 */
data class PenaltyShootoutData(
    val iconTeamHome: String,
    val iconTeamAway: String,
    val homeTeamTagId: String,
    val awayTeamTagId: String,
    val results: List<PenaltyResult>
)
