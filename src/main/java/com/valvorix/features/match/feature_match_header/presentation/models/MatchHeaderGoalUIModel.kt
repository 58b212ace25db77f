/*
 * Holds one goal's display data for the match header and exposes it under the names the header
 * reads.
 */
package com.valvorix.features.match.feature_match_header.presentation.models

data class MatchHeaderGoalUIModel(
    val goalScorerId: String,
    val assistId: String,
    val time: String,
    val name: String,
    val assistName: String,
    val ownGoal: String,
    val isOwnGoal: Boolean,
    val isAssistVisible: Boolean
) {
    // The names the header screen reads.
    val minute: String get() = time
    val goalScorerName: String get() = name
    /**
     * This follows the isOwnGoal flag; the ownGoal string plays no part in it.
     */
    val showOwnGoal: Boolean get() = isOwnGoal
    val showAssistName: Boolean get() = isAssistVisible
}
