/*
 * Wires the transfers component by hand: a Builder collects TransfersDependencies, build() pairs
 * them with a new TransfersModule, and Impl serves each interactor from the module's provider
 * methods. Each read also calls repository(), so every interactor gets its own TransfersRepository
 * built from the dependency getters.
 */
package com.valvorix.common.common_bl.transfers.di

import com.valvorix.common.common_bl.transfers.domain.GetTeamTransferWindowsInteractor
import com.valvorix.common.common_bl.transfers.domain.GetTeamTransfersInteractor
import com.valvorix.common.common_bl.transfers.domain.GetTournamentTransferWindowsInteractor
import com.valvorix.common.common_bl.transfers.domain.GetTournamentTransfersInteractor
import com.valvorix.common.common_bl.transfers.domain.TransfersInteractor
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.common.common_utils.util.TransfersUtil
import com.valvorix.core.core_network.source.TransferVoteSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource

/** What the transfers component takes from the app. */
interface TransfersDependencies {
    fun getTransfersNetworkSource(): TransferVoteSource
    fun getSettingsLocalSource(): SettingsLocalSource
    fun getResultHandler(): ResultHandler
    fun getTransfersUtil(): TransfersUtil
}

/**
 * Five interactor properties, one for each request kind declared in the transfers domain.
 */
interface TransfersApi {
    val getTeamTransferWindowsInteractor: GetTeamTransferWindowsInteractor
    val getTournamentTransferWindowsInteractor: GetTournamentTransferWindowsInteractor
    val getTeamTransfersInteractor: GetTeamTransfersInteractor
    val getTournamentTransfersInteractor: GetTournamentTransfersInteractor
    val transfersInteractor: TransfersInteractor
}

/** Builds the transfers component through TransfersModule; every interactor is made anew on each read. */
internal object DaggerTransfersComponent {

    fun builder() = Builder()

    class Builder internal constructor() {
        private var dependencies: TransfersDependencies? = null

        fun transfersDependencies(dependencies: TransfersDependencies) = apply { this.dependencies = dependencies }

        // Calling build() before transfersDependencies() throws IllegalStateException from
        // checkNotNull; calling transfersDependencies() again replaces the earlier value.
        fun build(): TransfersComponent = Impl(TransfersModule(), checkNotNull(dependencies) { "TransfersDependencies must be set" })
    }

    private class Impl(private val module: TransfersModule, private val deps: TransfersDependencies) : TransfersComponent() {
        /**
         * Not memoized: each call asks deps for the network source, settings source and result
         * handler again and builds a new repository.
         */
        private fun repository() = module.provideTransfersRepository(
            deps.getTransfersNetworkSource(), deps.getSettingsLocalSource(), deps.getResultHandler(),
        )

        override val getTeamTransferWindowsInteractor get() = module.provideGetTransfersInteractor(repository())
        override val getTournamentTransferWindowsInteractor get() = module.provideGetTransfersUpdatesInteractor(repository())
        override val getTeamTransfersInteractor get() = module.provideGetTransfersByTeamInteractor(repository())
        override val getTournamentTransfersInteractor get() = module.provideGetTournamentTransfersInteractor(repository())
        /**
         * Reads the getTournamentTransferWindowsInteractor-style property
         * getTournamentTransfersInteractor above, so each read of this one also builds a fresh
         * repository and tournament-transfers interactor for it to wrap.
         */
        override val transfersInteractor get() =
            module.provideGetLatestTopTransfersByTournamentInteractor(getTournamentTransfersInteractor, deps.getTransfersUtil())
    }
}
