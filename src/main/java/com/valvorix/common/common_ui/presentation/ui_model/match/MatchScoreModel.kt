package com.valvorix.common.common_ui.presentation.ui_model.match

/** One side of a past meeting: the team and the goals it scored. */
data class MatchScoreModel(
    val teamId: String,
    val score: String,
    val teamIcon: String,
    val teamName: String,
)
