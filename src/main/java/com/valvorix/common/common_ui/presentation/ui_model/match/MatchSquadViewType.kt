package com.valvorix.common.common_ui.presentation.ui_model.match

/** How the squad widget shows the line-ups: on the pitch or as a list. */
enum class MatchSquadViewType {
    FIELD,
    LINEUP,
}
