package com.valvorix.common.common_ui.presentation.ui_model.playoff_duels

import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType

/** One duel of a bracket row: both teams with their leg scores, and its games when expanded. */
data class PlayoffTeamsUiModel(
    val id: String,
    val team1: TeamScores,
    val team2: TeamScores,
    val games: List<DuelItem>,
    val isExpanded: Boolean,
) {
    /** A team's name, logo and one score per leg; startLabel stands in for a team not yet known. */
    data class TeamScores(
        val name: String,
        val logo: String,
        val scores: List<String>,
        val isLooser: Boolean,
        val startLabel: StartLabel?,
    )

    data class StartLabel(
        val iconRes: Int?,
        val label: String,
    )

    /** One game of the duel: its date, score and teams. */
    data class DuelItem(
        val id: String,
        val date: String,
        val score: String,
        val homeTeamName: String,
        val awayTeamName: String,
        val borderDrawItemType: BorderDrawItemType,
    )
}
