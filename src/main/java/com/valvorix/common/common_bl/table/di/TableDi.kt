/*
 * Builds the table feature's dependency graph once per process. The app supplies a
 * TableBlComponent; the first create call turns its three dependencies into a single
 * TableRepositoryImpl. TableApi then hands out team, tournament and FIFA interactors that all
 * delegate to that repository. The component must be created through create, since the constructor
 * is private.
 */
package com.valvorix.common.common_bl.table.di

import com.valvorix.common.common_bl.table.data.TableRepositoryImpl
import com.valvorix.common.common_bl.table.domen.team.GetTeamTableInteractor
import com.valvorix.common.common_bl.table.domen.team.GetTeamTableInteractorImpl
import com.valvorix.common.common_bl.table.domen.tournament.GetFifaTableInteractor
import com.valvorix.common.common_bl.table.domen.tournament.GetFifaTableInteractorImpl
import com.valvorix.common.common_bl.table.domen.tournament.GetTournamentTableInteractor
import com.valvorix.common.common_bl.table.domen.tournament.GetTournamentTableInteractorImpl
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.TournamentSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource

/** What the table component takes from the app: the tables network source and local settings (the locale). */
interface TableBlComponent {
    fun getTableNetworkSource(): TournamentSource
    fun getSettingsLocalSource(): SettingsLocalSource
    /**
     * Passed to TableRepositoryImpl as its third positional argument, after the network source and
     * the settings source.
     */
    fun getResultHandler(): ResultHandler
}

/**
 * Each property yields an interactor that forwards its call straight to the component's one
 * repository.
 */
interface TableApi {
    val getTeamTableInteractor: GetTeamTableInteractor
    val getTournamentTableInteractor: GetTournamentTableInteractor
    val getFifaTableInteractor: GetFifaTableInteractor
}

/** One table component for the process; later create calls return it and ignore their dependencies. */
class TableComponentImpl private constructor(dependencies: TableBlComponent) : TableApi {

    /**
     * Arguments are positional, so their order must match TableRepositoryImpl's constructor; the
     * repository is built once and shared by every interactor of this component.
     */
    private val repository = TableRepositoryImpl(
        dependencies.getTableNetworkSource(),
        dependencies.getSettingsLocalSource(),
        dependencies.getResultHandler(),
    )

    /**
     * A get() body, so each read builds a new interactor; this is cheap because the interactor
     * holds only the repository reference.
     */
    override val getTeamTableInteractor: GetTeamTableInteractor get() = GetTeamTableInteractorImpl(repository)
    override val getTournamentTableInteractor: GetTournamentTableInteractor get() = GetTournamentTableInteractorImpl(repository)
    override val getFifaTableInteractor: GetFifaTableInteractor get() = GetFifaTableInteractorImpl(repository)

    /**
     * Double-checked creation: the first null check skips locking once an instance exists. The
     * check inside synchronized stops two racing threads from both building a component.
     */
    companion object {
        // Volatile makes an instance written inside the lock visible to threads that read it
        // outside the lock.
        @Volatile
        private var instance: TableApi? = null

        fun create(dependencies: TableBlComponent): TableApi =
            instance ?: synchronized(TableComponentImpl::class.java) {
                instance ?: TableComponentImpl(dependencies).also { instance = it }
            }
    }
}
