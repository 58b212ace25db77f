/*
 * One past match row: date, both teams and a penalty score kept as text.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

data class MatchTeamLastFiveMatchUIModel(
    val id: String,
    val date: String,
    val homeTeam: MatchTeamLastFiveTeamUIModel,
    val awayTeam: MatchTeamLastFiveTeamUIModel,
    val penaltyScore: String,
)
