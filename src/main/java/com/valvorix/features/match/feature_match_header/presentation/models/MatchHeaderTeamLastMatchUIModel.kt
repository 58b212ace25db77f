/*
 * Marks one past match of a team as a win, loss or draw, and says whether it is the latest one.
 */
package com.valvorix.features.match.feature_match_header.presentation.models

data class MatchHeaderTeamLastMatchUIModel(
    val matchId: String,
    val result: Result,
    val isMostRecent: Boolean
) {

    enum class Result {
        WIN, LOSE, DRAW
    }
}
