/*
 * Declares the transfers contracts: a repository with four suspending loads returning Result2, and
 * five interactor interfaces split into team and tournament variants for transfer windows and for
 * pages of transfers.
 */
package com.valvorix.common.common_bl.transfers.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.transfers.TeamTransfersRequest
import com.valvorix.common.common_models.domain.transfers.TournamentTransfersParams
import com.valvorix.common.common_models.domain.transfers.TransferWindow
import com.valvorix.common.common_models.domain.transfers.TransfersPage

interface TransfersRepository {
    suspend fun getTeamTransferWindows(teamId: String): Result2<List<TransferWindow>>
    suspend fun getTournamentTransferWindows(tournamentId: String): Result2<List<TransferWindow>>
    suspend fun getTeamTransfers(request: TeamTransfersRequest): Result2<TransfersPage>
    suspend fun getTournamentTransfers(params: TournamentTransfersParams): Result2<TransfersPage>
}

interface GetTeamTransferWindowsInteractor {
    suspend fun execute(teamId: String): Result2<List<TransferWindow>>
}

interface GetTournamentTransferWindowsInteractor {
    suspend fun execute(tournamentId: String): Result2<List<TransferWindow>>
}

interface GetTeamTransfersInteractor {
    suspend fun getTransfers(request: TeamTransfersRequest): Result2<TransfersPage>
}

/**
 * Being an operator, it is called like a function, as in getTournamentTransfersInteractor(params).
 */
interface GetTournamentTransfersInteractor {
    suspend operator fun invoke(params: TournamentTransfersParams): Result2<TransfersPage>
}

/** The latest top transfers of a tournament (the current season, newest first). */
interface TransfersInteractor {
    /**
     * take is passed through as TournamentTransfersParams.take by
     * GetLatestTopTransfersByTournamentInteractorImpl.
     */
    suspend fun loadTransfers(tournamentId: String, take: Int, cursor: String?): Result2<TransfersPage>
}
