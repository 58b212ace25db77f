/*
 * Groups the data for one match events list row: both team icons and tag ids, the full event list,
 * one selected event or null, and a starting scroll position.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem

data class MatchEventsWidgetUIModel(
    override val id: String,
    val homeTeamIcon: String,
    val awayTeamIcon: String,
    val homeTeamTagId: String,
    val awayTeamTagId: String,
    val allEvents: List<MatchEventUIModel>,
    val selectedEvent: MatchEventDetailedUIModel?,
    val startScrollPosition: Int,
) : ListItem(id)
