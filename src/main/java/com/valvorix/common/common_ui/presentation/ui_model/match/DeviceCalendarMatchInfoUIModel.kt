/*
 * Holds a match id, a start time in milliseconds and the full home and away team names; unlike its
 * neighbours, it is not a ListItem.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

data class DeviceCalendarMatchInfoUIModel(
    val id: String,
    val startTimeMs: Long,
    val homeFullTeamName: String,
    val awayFullTeamName: String,
)
