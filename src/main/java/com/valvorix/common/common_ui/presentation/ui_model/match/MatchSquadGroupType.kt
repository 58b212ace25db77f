package com.valvorix.common.common_ui.presentation.ui_model.match

/** The squad group that is expanded; NONE keeps them all collapsed. */
enum class MatchSquadGroupType {
    NONE,
    INJURIES_AND_SUSPENSIONS,
    RESERVE,
    SUBSTITUTION,
}
