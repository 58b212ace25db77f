/*
 * One trophy entry, stored as flat team, season and tournament names and ids.
 */
package com.valvorix.common.common_models.domain.career

data class CareerTeamTrophy(
    val teamId: String,
    val teamName: String,
    val teamIcon: String,
    val seasonName: String,
    val tournamentName: String,
    val tournamentId: String
)
