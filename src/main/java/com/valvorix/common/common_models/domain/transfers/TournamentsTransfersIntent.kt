/*
 * Holds the same filters as TeamTransfersIntent but scoped to a tournament id, and adds the list
 * of selected teams.
 */
package com.valvorix.common.common_models.domain.transfers

data class TournamentsTransfersIntent(
    val tournamentId: String,
    val pageSize: Int,
    val targetPage: Int,
    val order: TransfersSortType,
    val year: Int,
    val window: TransferWindowType,
    val direction: TransfersDirection,
    val selectedTeams: List<TransfersTeam>
)
