package com.valvorix.common.common_models.domain.match_new

/**
 * The shootout as pairs of kicks (first team's, second team's); the shorter side is padded with
 * nulls. Names and logos are non-null strings; penalties may be empty.
 */
data class PenaltyShootoutData(
    val firstTeamName: String,
    val secondTeamName: String,
    val firstTeamLogo: String,
    val secondTeamLogo: String,
    val penalties: List<Pair<PenaltyResult?, PenaltyResult?>>,
    val firstTeamId: String = "",
    val secondTeamId: String = "",
)
