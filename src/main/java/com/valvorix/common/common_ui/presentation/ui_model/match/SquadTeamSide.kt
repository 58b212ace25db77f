package com.valvorix.common.common_ui.presentation.ui_model.match

/** The team whose squad a group shows. */
enum class SquadTeamSide {
    HOME,
    AWAY,
}
