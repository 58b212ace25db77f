/*
 * One season, with its name, its start and end dates stored as strings, and its tournaments.
 */
package com.valvorix.common.common_models.domain.season

data class SeasonDataModel(
    val name: String,
    val startDate: String,
    val endDate: String,
    val tournaments: List<SeasonTournament>,
)
