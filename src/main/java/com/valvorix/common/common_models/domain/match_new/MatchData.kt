package com.valvorix.common.common_models.domain.match_new

import com.valvorix.common.common_models.domain.match.MatchState

data class MatchData(
    val matchId: String,
    val matchState: MatchState,
    val teams: MatchTeams? = null,
    val tabContentFeed: MatchHomeTabContentFeedData? = null,
)
