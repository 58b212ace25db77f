/*
 * Indexes teams by id and maps each year to the set of team ids, so ids never repeat within a
 * year.
 */
package com.valvorix.common.common_models.domain.transfers

data class TournamentParticipantsData(
    val teamsById: Map<String, TransfersTeam>,
    val teamIdsByYear: Map<Int, Set<String>>
)
