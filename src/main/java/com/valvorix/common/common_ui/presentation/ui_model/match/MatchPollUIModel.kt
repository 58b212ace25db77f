package com.valvorix.common.common_ui.presentation.ui_model.match

/**
 * The fans' poll of a match as the poll widget shows it: each option's share (fraction and
 * percent text), the user's choice and the poll's status.
 */
data class MatchPollUIModel(
    val homeTeamFraction: Float,
    val awayTeamFraction: Float,
    val drawFraction: Float,
    val homeTeamWinFavorite: String,
    val awayTeamWinFavorite: String,
    val drawFavorite: String,
    val chosenOption: PollChosenOption?,
    val status: PollStatus,
    val votingDisabled: Boolean,
    val hideOptions: Boolean,
) {
    /** Results show once the user has voted or the poll is closed. */
    val showResults: Boolean get() = votingDisabled
    val clickEnabled: Boolean get() = !votingDisabled
    val homeResultText: String get() = homeTeamWinFavorite
    val drawResultText: String get() = drawFavorite
    val awayResultText: String get() = awayTeamWinFavorite
    val homeRatio: Float get() = homeTeamFraction
    val drawRatio: Float get() = drawFraction
    val awayRatio: Float get() = awayTeamFraction

    enum class PollChosenOption { HOME_TEAM, AWAY_TEAM, DRAW }

    enum class PollStatus { AVAILABLE, CLOSED, NOT_STARTED }
}
