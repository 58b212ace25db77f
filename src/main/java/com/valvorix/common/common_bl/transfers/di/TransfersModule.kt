/*
 * Tells Dagger how to build each transfers interactor and the TransfersRepository behind them. The
 * repository is made from a network source, local settings and a ResultHandler. Four interactors
 * take the repository directly, and the latest-top-transfers interactor sits on top of the
 * tournament transfers interactor plus TransfersUtil. None of the provider methods is scoped, so
 * Dagger builds a fresh object each time a binding is requested.
 */
package com.valvorix.common.common_bl.transfers.di

import com.valvorix.common.common_bl.transfers.data.GetLatestTopTransfersByTournamentInteractorImpl
import com.valvorix.common.common_bl.transfers.data.GetTournamentTransfersInteractorImpl
import com.valvorix.common.common_bl.transfers.data.GetTransfersByTeamInteractorImpl
import com.valvorix.common.common_bl.transfers.data.GetTransfersInteractorImpl
import com.valvorix.common.common_bl.transfers.data.GetTransfersUpdatesInteractorImpl
import com.valvorix.common.common_bl.transfers.data.TransfersRepositoryImpl
import com.valvorix.common.common_bl.transfers.domain.GetTeamTransferWindowsInteractor
import com.valvorix.common.common_bl.transfers.domain.GetTeamTransfersInteractor
import com.valvorix.common.common_bl.transfers.domain.GetTournamentTransferWindowsInteractor
import com.valvorix.common.common_bl.transfers.domain.GetTournamentTransfersInteractor
import com.valvorix.common.common_bl.transfers.domain.TransfersInteractor
import com.valvorix.common.common_bl.transfers.domain.TransfersRepository
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.common.common_utils.util.TransfersUtil
import com.valvorix.core.core_network.source.TransferVoteSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import dagger.Module
import dagger.Provides

@Module
internal class TransfersModule {

    /**
     * Requested as TransfersInteractor; Dagger fills its GetTournamentTransfersInteractor argument
     * through provideGetTournamentTransfersInteractor below, so this interactor reaches the
     * repository one layer removed.
     */
    @Provides
    fun provideGetLatestTopTransfersByTournamentInteractor(
        getTournamentTransfersInteractor: GetTournamentTransfersInteractor,
        transfersUtil: TransfersUtil,
    ): TransfersInteractor = GetLatestTopTransfersByTournamentInteractorImpl(
        getTournamentTransfersInteractor = getTournamentTransfersInteractor,
        transfersUtil = transfersUtil,
    )

    /**
     * Binds GetTransfersInteractorImpl to GetTeamTransferWindowsInteractor; the implementation and
     * interface names differ, so trace callers by the interface type.
     */
    @Provides
    fun provideGetTransfersInteractor(
        transfersRepository: TransfersRepository,
    ): GetTeamTransferWindowsInteractor = GetTransfersInteractorImpl(
        transfersRepository = transfersRepository,
    )

    @Provides
    fun provideGetTransfersByTeamInteractor(
        transfersRepository: TransfersRepository,
    ): GetTeamTransfersInteractor = GetTransfersByTeamInteractorImpl(
        transfersRepository = transfersRepository,
    )

    /**
     * Likewise, callers asking for GetTournamentTransferWindowsInteractor receive
     * GetTransfersUpdatesInteractorImpl.
     */
    @Provides
    fun provideGetTransfersUpdatesInteractor(
        transfersRepository: TransfersRepository,
    ): GetTournamentTransferWindowsInteractor = GetTransfersUpdatesInteractorImpl(
        transfersRepository = transfersRepository,
    )

    @Provides
    fun provideGetTournamentTransfersInteractor(
        transfersRepository: TransfersRepository,
    ): GetTournamentTransfersInteractor = GetTournamentTransfersInteractorImpl(
        transfersRepository = transfersRepository,
    )

    /**
     * TransferVoteSource, SettingsLocalSource and ResultHandler are not provided in this module,
     * so the component must obtain them from elsewhere.
     */
    @Provides
    fun provideTransfersRepository(
        transfersNetworkSource: TransferVoteSource,
        settingsLocalSource: SettingsLocalSource,
        resultHandler: ResultHandler,
    ): TransfersRepository = TransfersRepositoryImpl(
        transfersNetworkSource = transfersNetworkSource,
        settingsLocalSource = settingsLocalSource,
        resultHandler = resultHandler,
    )
}
