package com.valvorix.common.common_ui.presentation.ui_model.match

/** The period a stats widget covers: the last five or ten matches, or the season. */
enum class MatchBestPlayersStatsButtonType {
    FIVE_MATCHES,
    TEN_MATCHES,
    SEASON,
}
