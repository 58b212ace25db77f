package com.valvorix.common.common_models.domain.match

/** One moment of a match's score line: the goals each side scored at that moment. */
data class ScoreSnapshot(
    val minute: Int,
    val home: SideGoals,
    val away: SideGoals,
) {
    data class SideGoals(val goals: Int = 0) {
        fun scored(): Boolean = goals > 0
    }
}
