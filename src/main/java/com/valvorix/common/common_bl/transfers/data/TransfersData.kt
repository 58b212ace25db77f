/*
 * Backs the transfer interactors with network calls. TransfersRepositoryImpl runs each
 * TransferVoteSource request inside ResultHandler.catchingResult and hands failures to
 * Logger.logError, and three small interactors forward single calls to it. The latest-transfers
 * interactor builds its request from TransfersUtil (current season, default sort) and calls
 * GetTournamentTransfersInteractor as a function, so it sits on top of that interactor rather than
 * on the repository.
 */
package com.valvorix.common.common_bl.transfers.data

import com.valvorix.common.common_bl.transfers.domain.GetTeamTransferWindowsInteractor
import com.valvorix.common.common_bl.transfers.domain.GetTeamTransfersInteractor
import com.valvorix.common.common_bl.transfers.domain.GetTournamentTransferWindowsInteractor
import com.valvorix.common.common_bl.transfers.domain.GetTournamentTransfersInteractor
import com.valvorix.common.common_bl.transfers.domain.TransfersInteractor
import com.valvorix.common.common_bl.transfers.domain.TransfersRepository
import com.valvorix.common.common_models.domain.transfers.TeamTransfersRequest
import com.valvorix.common.common_models.domain.transfers.TournamentTransfersParams
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.common.common_utils.util.TransfersUtil
import com.valvorix.core.core_network.source.TransferVoteSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource

/**
 * Each method runs its network call inside resultHandler.catchingResult, which yields the Result2,
 * and passes any failure to Logger.logError before the result is returned.
 */
internal class TransfersRepositoryImpl(
    private val transfersNetworkSource: TransferVoteSource,
    private val settingsLocalSource: SettingsLocalSource,
    private val resultHandler: ResultHandler,
) : TransfersRepository {
    override suspend fun getTeamTransferWindows(teamId: String) =
        resultHandler.catchingResult { transfersNetworkSource.getTeamTransferWindows(teamId) }.onFailure(Logger::logError)

    override suspend fun getTournamentTransferWindows(tournamentId: String) =
        resultHandler.catchingResult { transfersNetworkSource.getTournamentTransferWindows(tournamentId) }.onFailure(Logger::logError)

    /**
     * The team id goes to the source twice: inside the request object and as a separate argument
     * read from request.teamId.
     */
    override suspend fun getTeamTransfers(request: TeamTransfersRequest) =
        resultHandler.catchingResult { transfersNetworkSource.getTeamTransfers(request, request.teamId) }.onFailure(Logger::logError)

    /**
     * As with team transfers, params.teamId is passed alongside the params; for params built by
     * the interactor below it keeps its default, since that code never sets it.
     */
    override suspend fun getTournamentTransfers(params: TournamentTransfersParams) =
        resultHandler.catchingResult { transfersNetworkSource.getTournamentTransfers(params, params.teamId) }.onFailure(Logger::logError)
}

/**
 * Forwards a team id to getTeamTransferWindows and returns its result as is.
 */
internal class GetTransfersInteractorImpl(private val transfersRepository: TransfersRepository) : GetTeamTransferWindowsInteractor {
    override suspend fun execute(teamId: String) = transfersRepository.getTeamTransferWindows(teamId)
}

internal class GetTransfersUpdatesInteractorImpl(private val transfersRepository: TransfersRepository) : GetTournamentTransferWindowsInteractor {
    override suspend fun execute(tournamentId: String) = transfersRepository.getTournamentTransferWindows(tournamentId)
}

internal class GetTransfersByTeamInteractorImpl(private val transfersRepository: TransfersRepository) : GetTeamTransfersInteractor {
    override suspend fun getTransfers(request: TeamTransfersRequest) = transfersRepository.getTeamTransfers(request)
}

/** The tournament transfers request has no cursor: the latest top transfers are always its first page. */
internal class GetLatestTopTransfersByTournamentInteractorImpl(
    private val getTournamentTransfersInteractor: GetTournamentTransfersInteractor,
    private val transfersUtil: TransfersUtil,
) : TransfersInteractor {
    /**
     * seasonId and sortType are read from transfersUtil on every call; only tournamentId and take
     * come from the caller. For example, loadTransfers("t1", 20, "next") and loadTransfers("t1",
     * 20, null) send identical params.
     */
    override suspend fun loadTransfers(tournamentId: String, take: Int, cursor: String?) =
        getTournamentTransfersInteractor(
            TournamentTransfersParams(
                tournamentId = tournamentId,
                take = take,
                seasonId = transfersUtil.currentSeason(),
                sortType = transfersUtil.defaultSortType(),
            ),
        )
}
