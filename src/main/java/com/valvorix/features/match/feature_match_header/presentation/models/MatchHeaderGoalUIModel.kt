package com.valvorix.features.match.feature_match_header.presentation.models

/**
 * ownGoal and assistName are text; whether each is shown is carried by showOwnGoal and
 * showAssistName, not by the strings themselves.
 */
data class MatchHeaderGoalUIModel(
    val goalScorerId: String,
    val assistId: String,
    val minute: String,
    val goalScorerName: String,
    val assistName: String,
    val ownGoal: String,
    val showOwnGoal: Boolean,
    val showAssistName: Boolean
)
