package com.valvorix.common.common_ui.presentation.ui_model.match

/**
 * One mark on the match events timeline. isHomeTeam is null for marks of the whole match (start,
 * end, breaks); title is shown only by the break and extra time marks.
 */
data class MatchEventUIModel(
    val id: String,
    val isHomeTeam: Boolean?,
    val time: String,
    val isSelected: Boolean,
    val title: String = "",
    val type: Type,
) {
    enum class Type {
        GOAL, OWN_GOAL, PENALTY_GOAL, YELLOW_CARD, RED_CARD, RED_AFTER_YELLOW, SUBSTITUTION,
        BREAK, EXTRA_TIME, PENALTY_SHOOTOUT, MATCH_START, MATCH_END
    }
}
