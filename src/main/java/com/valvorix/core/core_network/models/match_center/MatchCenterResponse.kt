package com.valvorix.core.core_network.models.match_center

/** The match center of one day: the number of live matches and the tournaments with their matches. */
data class MatchCenterResponse(
    val liveMatchesCount: Int?,
    val tournaments: List<MatchCenterBlock>,
)
