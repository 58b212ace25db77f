/*
 * One team's side of a past match, with its score kept as text.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

data class MatchTeamLastFiveTeamUIModel(
    val id: String,
    val score: String,
    val logo: String,
    val name: String,
)
