/*
 * Team rank groups for one tournament id and season name.
 */
package com.valvorix.common.common_models.domain.statistics

data class TeamsRankStatsData(
    val tournamentId: String,
    val seasonName: String,
    val groups: List<TeamStatGroup>,
)
