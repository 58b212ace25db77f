package com.valvorix.common.common_ui.presentation.ui_model.career

/** One injury row: the team logo, the injury, the games and days missed, and the period. */
data class PlayerInjuryUIModel(
    val icon: String,
    val teamName: String,
    val matches: String,
    val time: String,
    val date: String,
)
