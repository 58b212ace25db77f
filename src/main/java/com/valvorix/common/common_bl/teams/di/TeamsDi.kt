/*
 * Builds the teams feature's dependency graph once per process. The first create call asks the
 * app's TeamsBlComponent for five dependencies and builds one TeamsRepositoryImpl from them. Every
 * interactor property then wraps that shared repository in a fresh thin implementation. Data goes
 * caller to interactor, then repository, then the network sources given here. Later create calls
 * reuse the stored instance. No release or reset is shown, so the first dependencies stay in use
 * for the rest of the process.
 */
package com.valvorix.common.common_bl.teams.di

import com.valvorix.common.common_bl.teams.data.TeamsRepositoryImpl
import com.valvorix.common.common_bl.teams.domain.GetPlayersPerGameRankStatInteractor
import com.valvorix.common.common_bl.teams.domain.GetPlayersRankStatInteractor
import com.valvorix.common.common_bl.teams.domain.GetSeasonPlayersRankStatsInteractor
import com.valvorix.common.common_bl.teams.domain.GetTeamIconInteractor
import com.valvorix.common.common_bl.teams.domain.GetTeamSeasonsAndTournamentsInteractor
import com.valvorix.common.common_bl.teams.domain.GetTeamsPerGameRankStatInteractor
import com.valvorix.common.common_bl.teams.domain.GetTeamsRankStatInteractor
import com.valvorix.common.common_bl.teams.domain.TeamInteractor
import com.valvorix.common.common_bl.teams.domain.TeamPopularLineupInteractor
import com.valvorix.common.common_bl.teams.domain.TeamRankingInteractor
import com.valvorix.common.common_bl.teams.domain.TeamRosterYearsInteractor
import com.valvorix.common.common_bl.teams.domain.TeamSeasonsInteractor
import com.valvorix.common.common_bl.teams.domain.TeamStatsInteractor
import com.valvorix.common.common_bl.teams.domain.TeamTypeInteractor
import com.valvorix.common.common_bl.teams.domain.TeamsInteractor
import com.valvorix.common.common_bl.teams.domain.impl.GetPlayersPerGameRankStatInteractorImpl
import com.valvorix.common.common_bl.teams.domain.impl.GetPlayersRankStatInteractorImpl
import com.valvorix.common.common_bl.teams.domain.impl.GetSeasonPlayersRankStatsInteractorImpl
import com.valvorix.common.common_bl.teams.domain.impl.GetTeamIconInteractorImpl
import com.valvorix.common.common_bl.teams.domain.impl.GetTeamSeasonsAndTournamentsInteractorImpl
import com.valvorix.common.common_bl.teams.domain.impl.GetTeamsPerGameRankStatInteractorImpl
import com.valvorix.common.common_bl.teams.domain.impl.GetTeamsRankStatInteractorImpl
import com.valvorix.common.common_bl.teams.domain.impl.TeamInteractorImpl
import com.valvorix.common.common_bl.teams.domain.impl.TeamPopularLineupInteractorImpl
import com.valvorix.common.common_bl.teams.domain.impl.TeamRankingInteractorImpl
import com.valvorix.common.common_bl.teams.domain.impl.TeamRosterYearsInteractorImpl
import com.valvorix.common.common_bl.teams.domain.impl.TeamSeasonsInteractorImpl
import com.valvorix.common.common_bl.teams.domain.impl.TeamStatsInteractorImpl
import com.valvorix.common.common_bl.teams.domain.impl.TeamTypeInteractorImpl
import com.valvorix.common.common_bl.teams.domain.impl.TeamsInteractorImpl
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.NewsSource
import com.valvorix.core.core_network.source.PlayerStatsSource
import com.valvorix.core.core_network.source.ProfileUpdateSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource

/** What the teams component takes from the app: the seasons, statistics and teams network sources, the result handler and local settings (the language). */
interface TeamsBlComponent {
    /**
     * Becomes the repository's seasonNetworkSource argument.
     */
    fun getSeasonNetworkSource(): ProfileUpdateSource
    /**
     * Becomes the repository's statisticsNetworkSource argument.
     */
    fun getStatisticsNetworkSource(): PlayerStatsSource
    /**
     * Becomes the repository's teamsNetworkSource argument.
     */
    fun getTeamsNetworkSource(): NewsSource
    /**
     * Becomes the repository's resultHandler argument.
     */
    fun getResultHandler(): ResultHandler
    /**
     * Becomes the repository's settingsLocalSource argument.
     */
    fun getSettingsLocalSource(): SettingsLocalSource
}

/**
 * Fifteen interactors, one per property, each a single-call wrapper over the same TeamsRepository.
 * Callers depend only on this interface, never on the implementation classes, which are internal.
 */
interface TeamsApi {
    val getTeamSeasonsAndTournamentsInteractor: GetTeamSeasonsAndTournamentsInteractor
    val getTeamIconInteractor: GetTeamIconInteractor
    val teamTypeInteractor: TeamTypeInteractor
    val teamRosterYearsInteractor: TeamRosterYearsInteractor
    val teamSeasonsInteractor: TeamSeasonsInteractor
    val teamPopularLineupInteractor: TeamPopularLineupInteractor
    val teamRankingInteractor: TeamRankingInteractor
    val teamInteractor: TeamInteractor
    val teamsInteractor: TeamsInteractor
    val teamStatsInteractor: TeamStatsInteractor
    val getSeasonPlayersRankStatsInteractor: GetSeasonPlayersRankStatsInteractor
    val getPlayersRankStatInteractor: GetPlayersRankStatInteractor
    val getPlayersPerGameRankStatInteractor: GetPlayersPerGameRankStatInteractor
    val getTeamsRankStatInteractor: GetTeamsRankStatInteractor
    val getTeamsPerGameRankStatInteractor: GetTeamsPerGameRankStatInteractor
}

/** One teams component for the process; later create calls return it and ignore their dependencies. */
class TeamsComponentImpl private constructor(dependencies: TeamsBlComponent) : TeamsApi {

    /**
     * Named arguments let TeamsRepositoryImpl reorder its constructor parameters without breaking
     * this call. Each dependency getter is called exactly once, in the order written, while the
     * component is constructed.
     */
    private val repository = TeamsRepositoryImpl(
        seasonNetworkSource = dependencies.getSeasonNetworkSource(),
        statisticsNetworkSource = dependencies.getStatisticsNetworkSource(),
        teamsNetworkSource = dependencies.getTeamsNetworkSource(),
        resultHandler = dependencies.getResultHandler(),
        settingsLocalSource = dependencies.getSettingsLocalSource(),
    )

    /**
     * Every override here uses get(), so reading a property twice gives two distinct objects over
     * the same repository; for example, two reads of teamInteractor are not identical (===). No
     * state lives in the wrappers, so the distinct objects behave the same.
     */
    override val getTeamSeasonsAndTournamentsInteractor: GetTeamSeasonsAndTournamentsInteractor
        get() = GetTeamSeasonsAndTournamentsInteractorImpl(repository)
    override val getTeamIconInteractor: GetTeamIconInteractor get() = GetTeamIconInteractorImpl(repository)
    override val teamTypeInteractor: TeamTypeInteractor get() = TeamTypeInteractorImpl(repository)
    override val teamRosterYearsInteractor: TeamRosterYearsInteractor get() = TeamRosterYearsInteractorImpl(repository)
    override val teamSeasonsInteractor: TeamSeasonsInteractor get() = TeamSeasonsInteractorImpl(repository)
    override val teamPopularLineupInteractor: TeamPopularLineupInteractor get() = TeamPopularLineupInteractorImpl(repository)
    override val teamRankingInteractor: TeamRankingInteractor get() = TeamRankingInteractorImpl(repository)
    override val teamInteractor: TeamInteractor get() = TeamInteractorImpl(repository)
    override val teamsInteractor: TeamsInteractor get() = TeamsInteractorImpl(repository)
    override val teamStatsInteractor: TeamStatsInteractor get() = TeamStatsInteractorImpl(repository)
    /**
     * Same pattern: a new wrapper on each read, all over the one repository.
     */
    override val getSeasonPlayersRankStatsInteractor: GetSeasonPlayersRankStatsInteractor
        get() = GetSeasonPlayersRankStatsInteractorImpl(repository)
    override val getPlayersRankStatInteractor: GetPlayersRankStatInteractor get() = GetPlayersRankStatInteractorImpl(repository)
    override val getPlayersPerGameRankStatInteractor: GetPlayersPerGameRankStatInteractor
        get() = GetPlayersPerGameRankStatInteractorImpl(repository)
    override val getTeamsRankStatInteractor: GetTeamsRankStatInteractor get() = GetTeamsRankStatInteractorImpl(repository)
    override val getTeamsPerGameRankStatInteractor: GetTeamsPerGameRankStatInteractor
        get() = GetTeamsPerGameRankStatInteractorImpl(repository)

    /**
     * Holds the process-wide TeamsApi. create returns it when it is already set. Otherwise it
     * locks on the class object, checks again and builds a component, so concurrent first calls
     * still produce one instance. Volatile lets threads that skip the lock see the instance once
     * it is assigned.
     */
    companion object {
        @Volatile
        private var instance: TeamsApi? = null

        fun create(dependencies: TeamsBlComponent): TeamsApi =
            instance ?: synchronized(TeamsComponentImpl::class.java) {
                instance ?: TeamsComponentImpl(dependencies).also { instance = it }
            }
    }
}
