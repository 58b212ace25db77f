/*
 * A tournament of a season, by id and name only.
 */
package com.valvorix.common.common_models.domain.season

data class SeasonTournamentModel(
    val id: String,
    val name: String,
)
