/*
 * Carries the status block of a match: title, two timer flags, a nullable start time, stadium
 * texts and optional next-match data for both teams.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

data class AboutMatchStatusUIModel(
    val title: String,
    val showTimer: Boolean,
    val startCountDown: Boolean,
    val startTime: Long?,
    val stadiumItem: String,
    val stadiumTagId: String,
    val stadiumVisitorsItem: String,
    val stadiumCapacityItem: String,
    val teamsNextMatchUIModel: AboutMatchTeamsNextMatchUIModel?,
)
