/*
 * Transfer windows and pages of transfers, for a team or for a tournament. Every id here is
 * nullable, and each paged call takes a request object plus an optional team id.
 */
package com.valvorix.core.core_network.source

import com.valvorix.common.common_models.domain.transfers.TeamTransfersRequest
import com.valvorix.common.common_models.domain.transfers.TournamentTransfersParams
import com.valvorix.common.common_models.domain.transfers.TransferWindow
import com.valvorix.common.common_models.domain.transfers.TransfersPage

/** What TransfersNetworkSourceImpl serves; the network component hands it out under this type. */
interface TransferVoteSource {
    suspend fun getTeamTransferWindows(teamId: String?): List<TransferWindow>

    suspend fun getTournamentTransferWindows(tournamentId: String?): List<TransferWindow>

    suspend fun getTournamentTransfers(request: TournamentTransfersParams, teamId: String?): TransfersPage

    suspend fun getTeamTransfers(request: TeamTransfersRequest, teamId: String?): TransfersPage
}
