/*
 * Goals-per-quarter data: a maxValue integer beside a list of quarter entries.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

data class MatchTeamsGoalsPerQuarterItemUIModel(
    val maxValue: Int,
    val quarters: List<MatchTeamsGoalsPerQuarterUIModel>
)
