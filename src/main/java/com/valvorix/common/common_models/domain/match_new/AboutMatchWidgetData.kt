/*
 * Bundles a match's start time, state, stadium, referees and each team's next match. Only the
 * state and the referees list are non-null.
 */
package com.valvorix.common.common_models.domain.match_new

import com.valvorix.common.common_models.domain.match.MatchState

data class AboutMatchWidgetData(
    val startTime: Long?,
    val matchState: MatchState,
    val matchStadium: MatchStadiumShortModel?,
    val referees: List<MatchReferee>,
    val homeTeamNextMatch: MatchTeamNextMatchModel?,
    val awayTeamNextMatch: MatchTeamNextMatchModel?,
)
