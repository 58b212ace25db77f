/*
 * Stats for one tournament in a season, keyed by both tournament and season ids.
 */
package com.valvorix.common.common_models.domain.career

data class CareerTeamSeasonTournamentModel(
    val id: String,
    val seasonId: String,
    val icon: String,
    val name: String,
    val stats: CareerStats,
)
