/*
 * Builds a TagStatisticsDependencies that wires the real players, teams and tournaments business
 * components over a given network component, so the statistics tabs load from whatever server that
 * component points at. The teams and tournaments repositories are put together from the network
 * sources, result handler and settings source that their component classes expose. The rank and
 * season interactor methods each construct a fresh interactor over one shared repository per call
 * of this function. Both banner interactors always return an error and the ads delegate is the
 * no-ads one, while analytics and navigation calls are appended to the caller's list.
 */
package com.valvorix.features.tags.feature_tag_statistics

import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.players.di.PlayersComponentBuilder
import com.valvorix.common.common_bl.teams.data.TeamsRepositoryImpl
import com.valvorix.common.common_bl.teams.domain.impl.GetPlayersPerGameRankStatInteractorImpl
import com.valvorix.common.common_bl.teams.domain.impl.GetPlayersRankStatInteractorImpl
import com.valvorix.common.common_bl.teams.domain.impl.GetSeasonPlayersRankStatsInteractorImpl
import com.valvorix.common.common_bl.teams.domain.impl.GetTeamsPerGameRankStatInteractorImpl
import com.valvorix.common.common_bl.teams.domain.impl.GetTeamsRankStatInteractorImpl
import com.valvorix.common.common_bl.tournaments.data.TournamentsRepositoryImpl
import com.valvorix.common.common_bl.tournaments.domain.impl.GetTournamentSeasonsInteractorImpl
import com.valvorix.common.common_main.di.application_modules.PlayersDependenciesImpl
import com.valvorix.common.common_main.di.application_modules.TeamsComponentImpl
import com.valvorix.common.common_main.di.application_modules.TournamentsComponentImpl
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common_tool.share.ImageShareHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_ads.presentation.NoAdsDelegateFactory
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_settings.di.SettingsComponent
import com.valvorix.features.tags.feature_tag_statistics.di.TagStatisticsDependencies

/**
 * What the app's TagsModule.TagStatisticsDependencies hands the statistics tabs: the players,
 * teams and tournaments interactors as the app builds them over [network], ads switched off;
 * analytics and navigation calls are recorded in [calls].
 */
fun statisticsTabDependencies(
    network: NetworkComponent,
    utils: AppComponent,
    settings: SettingsComponent,
    calls: MutableList<String> = mutableListOf(),
): TagStatisticsDependencies {
    // A single players component, built once per call of this function, backs every player-related
    // method of the returned object.
    val players = PlayersComponentBuilder.builder().dependencies(PlayersDependenciesImpl(utils, network, settings)).build()
    val teamsBl = TeamsComponentImpl(utils, settings, network)
    // Every team and player rank interactor below wraps this one repository instance.
    val teams = TeamsRepositoryImpl(
        seasonNetworkSource = teamsBl.getSeasonNetworkSource(),
        statisticsNetworkSource = teamsBl.getStatisticsNetworkSource(),
        teamsNetworkSource = teamsBl.getTeamsNetworkSource(),
        resultHandler = teamsBl.getResultHandler(),
        settingsLocalSource = teamsBl.getSettingsLocalSource(),
    )
    // The tournaments component supplies the sources for the repository that only the tournament
    // seasons interactor uses.
    val tournamentsBl = TournamentsComponentImpl(utils, settings, network)
    val tournaments = TournamentsRepositoryImpl(
        seasonNetworkSource = tournamentsBl.getSeasonNetworkSource(),
        tournamentsNetworkSource = tournamentsBl.getTournamentsNetworkSource(),
        resultHandler = tournamentsBl.getResultHandler(),
        settingsLocalSource = tournamentsBl.getSettingsLocalSource(),
    )
    // Both recorders write to the same calls list, so a test sees analytics and navigation calls
    // in the order they happened.
    val analytics = recordCalls(AnalyticsTracker::class.java, calls)
    val navigation = recordCalls(NavigationRouter::class.java, calls)
    // Share calls go to a list of their own, which keeps them out of calls.
    val share = recordCalls(ImageShareHandler::class.java, mutableListOf())
    return object : TagStatisticsDependencies {
        // Each call builds a new interactor, but all of them read through the same tournaments
        // repository.
        override fun tournamentSeasonsInteractor() = GetTournamentSeasonsInteractorImpl(tournaments)
        override fun playersRankStatInteractor() = GetPlayersRankStatInteractorImpl(teams)
        override fun seasonPlayersRankStatsInteractor() = GetSeasonPlayersRankStatsInteractorImpl(teams)
        override fun teamsPerGameRankStatInteractor() = GetTeamsPerGameRankStatInteractorImpl(teams)
        override fun playerMatchStatsInfoInteractor() = players.playersStatsSource()
        override fun eventMediator() = utils.eventMediator
        override fun playersPerGameRankStatInteractor() = GetPlayersPerGameRankStatInteractorImpl(teams)
        override fun analyticsTracker() = analytics
        override fun resourceManager() = utils.resourceManager
        override fun increasePlayerStatsHintShownCounterInteractor() = players.playersFilter()
        override fun navigationRouter() = navigation
        override fun footerBannerAdInteractor() = object : GetFooterBannerAdInteractor {
            // Every footer banner request gets Result2.Error, so no footer banner model ever
            // reaches the tab. The header banner below works the same way.
            override suspend fun execute(): Result2<AdsFooterBannerModel> = Result2.Error(IllegalStateException("ads off"))
        }
        override fun playerSeasonsForStatInteractor() = players.playersSorter()
        override fun dismissPlayerStatsHintInteractor() = players.playersGateway()
        override fun headerBannerAdInteractor() = object : GetHeaderBannerAdInteractor {
            override suspend fun execute(): Result2<AdsHeaderBannerModel> = Result2.Error(IllegalStateException("ads off"))
        }
        override fun dateUtils() = utils.dateUtils
        // NoAdsDelegateFactory matches the failing banner interactors, so the tabs run with ads
        // switched off throughout.
        override fun adsDelegateFactory() = NoAdsDelegateFactory()
        override fun imageShareHandler() = share
        override fun playerStatsForSeasonInteractor() = players.playersMapper()
        override fun checkShouldShowPlayerStatsHintInteractor() = players.playersRepository()
        override fun teamsRankStatInteractor() = GetTeamsRankStatInteractorImpl(teams)
        override fun playerSeasonMatchesStatsInteractor() = players.playersValidator()
    }
}
