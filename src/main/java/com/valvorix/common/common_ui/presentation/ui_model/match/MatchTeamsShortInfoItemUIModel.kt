/*
 * Holds one titled line of home and away values, with a separator shown unless turned off.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

data class MatchTeamsShortInfoItemUIModel(
    val title: String,
    val homeTeamValue: String,
    val awayTeamValue: String,
    val showSeparator: Boolean = true,
)
