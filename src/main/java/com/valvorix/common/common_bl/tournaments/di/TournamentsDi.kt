/*
 * Builds the tournaments feature's dependency graph once per process. The first create call reads
 * four dependencies from the app's TournamentsBlComponent and builds one
 * TournamentsRepositoryImpl. Four interactor properties each wrap that repository in a new object
 * on every read. Later create calls return the stored instance, so the first dependencies stay in
 * use. The constructor is private, so create is the only way to obtain the component.
 */
package com.valvorix.common.common_bl.tournaments.di

import com.valvorix.common.common_bl.tournaments.data.TournamentsRepositoryImpl
import com.valvorix.common.common_bl.tournaments.domain.GetTournamentParticipantsInteractor
import com.valvorix.common.common_bl.tournaments.domain.GetTournamentSeasonsInteractor
import com.valvorix.common.common_bl.tournaments.domain.GetTournamentTopPlayersStatsInteractor
import com.valvorix.common.common_bl.tournaments.domain.TournamentTransfersInteractor
import com.valvorix.common.common_bl.tournaments.domain.impl.GetTournamentParticipantsInteractorImpl
import com.valvorix.common.common_bl.tournaments.domain.impl.GetTournamentSeasonsInteractorImpl
import com.valvorix.common.common_bl.tournaments.domain.impl.GetTournamentTopPlayersStatsInteractorImpl
import com.valvorix.common.common_bl.tournaments.domain.impl.TournamentTransfersInteractorImpl
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.ProfileUpdateSource
import com.valvorix.core.core_network.source.TransferSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource

/** What the tournaments component takes from the app: the seasons and tournaments network sources, the result handler and local settings (the language). */
interface TournamentsBlComponent {
    /**
     * Becomes the repository's seasonNetworkSource, used for tournament seasons.
     */
    fun getSeasonNetworkSource(): ProfileUpdateSource
    /**
     * Becomes tournamentsNetworkSource, used for top players, participants and top tournaments for
     * transfers.
     */
    fun getTournamentsNetworkSource(): TransferSource
    fun getResultHandler(): ResultHandler
    /**
     * Source of the locale code that the seasons call reads on every load.
     */
    fun getSettingsLocalSource(): SettingsLocalSource
}

/**
 * Four entry points, all backed by the same repository.
 */
interface TournamentsApi {
    val getTournamentSeasonsInteractor: GetTournamentSeasonsInteractor
    val getTournamentTopPlayersStatsInteractor: GetTournamentTopPlayersStatsInteractor
    val getTournamentParticipantsInteractor: GetTournamentParticipantsInteractor
    val tournamentTransfersInteractor: TournamentTransfersInteractor
}

/** One tournaments component for the process; later create calls return it and ignore their dependencies. */
class TournamentsComponentImpl private constructor(dependencies: TournamentsBlComponent) : TournamentsApi {

    /**
     * Named arguments keep this call correct if the constructor order changes; each getter runs
     * once, when the component is constructed.
     */
    private val repository = TournamentsRepositoryImpl(
        seasonNetworkSource = dependencies.getSeasonNetworkSource(),
        tournamentsNetworkSource = dependencies.getTournamentsNetworkSource(),
        resultHandler = dependencies.getResultHandler(),
        settingsLocalSource = dependencies.getSettingsLocalSource(),
    )

    /**
     * A get() body, so every read makes a new wrapper; none of them holds state beyond the
     * repository reference.
     */
    override val getTournamentSeasonsInteractor: GetTournamentSeasonsInteractor
        get() = GetTournamentSeasonsInteractorImpl(repository)
    override val getTournamentTopPlayersStatsInteractor: GetTournamentTopPlayersStatsInteractor
        get() = GetTournamentTopPlayersStatsInteractorImpl(repository)
    override val getTournamentParticipantsInteractor: GetTournamentParticipantsInteractor
        get() = GetTournamentParticipantsInteractorImpl(repository)
    override val tournamentTransfersInteractor: TournamentTransfersInteractor
        get() = TournamentTransfersInteractorImpl(repository)

    /**
     * Lazily built singleton. The unlocked read returns fast once the instance is set. The second
     * check under the class-object lock stops concurrent first callers from building two
     * components. Volatile makes the assignment visible to threads outside the lock.
     */
    companion object {
        @Volatile
        private var instance: TournamentsApi? = null

        fun create(dependencies: TournamentsBlComponent): TournamentsApi =
            instance ?: synchronized(TournamentsComponentImpl::class.java) {
                instance ?: TournamentsComponentImpl(dependencies).also { instance = it }
            }
    }
}
