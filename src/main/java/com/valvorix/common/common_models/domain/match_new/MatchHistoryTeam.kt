package com.valvorix.common.common_models.domain.match_new

/** One side of a past meeting; goals is the score with a missing score read as 0. */
data class MatchHistoryTeam(
    val id: String,
    val logoUrl: String,
    val name: String,
    val penaltyScore: Int?,
    val score: Int?,
) {
    val teamId: String get() = id
    val logo: String get() = logoUrl
    val goals: Int get() = score ?: 0
}
