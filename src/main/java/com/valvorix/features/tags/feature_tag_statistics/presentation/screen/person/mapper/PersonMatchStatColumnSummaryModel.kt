/*
 * Groups nullable totals of minutes, goals, assists, cards, goals conceded and clean sheets for a
 * person's match statistics into one immutable value.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.mapper

internal data class PersonMatchStatColumnSummaryModel(
    val totalMinutesPlayed: Int?,
    val totalGoalsScored: Int?,
    val totalAssists: Int?,
    val totalCards: Int?,
    val totalGoalsConceded: Int?,
    val totalCleanSheets: Int?,
    val totalRedCards: Int?,
    val totalYellowCards: Int?,
)
