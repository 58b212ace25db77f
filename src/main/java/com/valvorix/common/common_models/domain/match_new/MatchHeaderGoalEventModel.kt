/*
 * One goal shown in the header's goal list.
 */
package com.valvorix.common.common_models.domain.match_new

import com.valvorix.common.common_models.domain.match.TeamSide

/**
 * assist may be null, but goalScorer is always present.
 */
data class MatchHeaderGoalEventModel(
    val minute: Int?,
    val stoppageMinute: Int?,
    val ownGoal: Boolean,
    val goalScorer: MatchHeaderGoalPlayerModel,
    val assist: MatchHeaderGoalPlayerModel?,
    val teamSide: TeamSide
)
