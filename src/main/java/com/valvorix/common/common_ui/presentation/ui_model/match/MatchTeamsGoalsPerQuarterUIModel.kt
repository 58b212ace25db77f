/*
 * Holds one quarter's start and end labels, an Int value, and flags for drawing a bar and for the
 * last quarter; it is not a ListItem.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

data class MatchTeamsGoalsPerQuarterUIModel(
    val id: String,
    val quarterStart: String,
    val quarterEnd: String,
    val value: Int,
    val showBar: Boolean,
    val lastQuarter: Boolean,
)
