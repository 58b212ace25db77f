/*
 * Supplies the match table feature with twenty-two getters drawn from eleven constructor
 * parameters. Every getter is a plain forward, so each one re-reads its source on every call and
 * nothing is kept here. matchesComponent gives the teaser matches and the save, remove and read
 * favorites interactors. settingsApi gives the table hint check, mark-as-shown and never-show
 * interactors, and adsBlApi gives the plain, header and footer banners. tableApi and
 * tournamentsApi give the FIFA table and the top player stats. Everything else comes from
 * appComponent, settingsComponent, networkComponent, analyticsApi, commonToolApi and the router.
 */
package com.valvorix.common.common_main.di.application_modules

import com.valvorix.common.common_bl.ads.di.AdsBlApi
import com.valvorix.common.common_bl.ads.domain.GetBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.matches.di.MatchesComponent
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.GetTournamentTeaserMatchesInteractor
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.settings.di.SettingsApi
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowTableHintInteractor
import com.valvorix.common.common_bl.settings.domain.SaveTableHintIsShownInteractor
import com.valvorix.common.common_bl.settings.domain.SetNeverShowTableHintInteractor
import com.valvorix.common.common_bl.table.di.TableApi
import com.valvorix.common.common_bl.table.domen.tournament.GetFifaTableInteractor
import com.valvorix.common.common_bl.tournaments.di.TournamentsApi
import com.valvorix.common.common_bl.tournaments.domain.GetTournamentTopPlayersStatsInteractor
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.common_tool.di.CommonToolApi
import com.valvorix.common_tool.share.ImageShareHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_network.source.ArticleSource
import com.valvorix.core.core_network.source.ProfileUpdateSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.di.SettingsComponent
import com.valvorix.features.match.feature_match_table.di.MatchTableDependencies

class MatchTableDependenciesImpl internal constructor(
    private val navigationRouter: NavigationRouter,
    private val appComponent: AppComponent,
    private val networkComponent: NetworkComponent,
    private val settingsComponent: SettingsComponent,
    private val matchesComponent: MatchesComponent,
    private val tournamentsApi: TournamentsApi,
    private val adsBlApi: AdsBlApi,
    private val settingsApi: SettingsApi,
    private val tableApi: TableApi,
    private val analyticsApi: AnalyticsApi,
    private val commonToolApi: CommonToolApi,
) : MatchTableDependencies {
    /**
     * Returns the plain banner interactor; the header and footer variants are returned by
     * getAdsUseCase and getAdsRepository.
     */
    override fun getAdsDomain(): GetBannerAdInteractor =
        adsBlApi.getBannerAdInteractor

    override fun getMatchesInteractor(): GetTournamentTeaserMatchesInteractor =
        matchesComponent.getTournamentTeaserMatchesInteractor

    /**
     * Removes favorite match info. Saving goes through getMatchesUseCase and reading through
     * getMatchesDomain, so all three favorite operations share matchesComponent.
     */
    override fun getMatchesRepository(): RemoveFavoriteMatchesInfoInteractor =
        matchesComponent.removeFavoriteMatchesInfoInteractor

    /**
     * The three table hint interactors all come from settingsApi. getSettingsDomain checks whether
     * the hint should show, getSettingsRepository records it as shown, and this one sets it never
     * to show.
     */
    override fun getSettingsUseCase(): SetNeverShowTableHintInteractor =
        settingsApi.setNeverShowTableHintInteractor

    /**
     * Top player stats for the tournament; this is the only item taken from tournamentsApi.
     */
    override fun getTournamentsDomain(): GetTournamentTopPlayersStatsInteractor =
        tournamentsApi.getTournamentTopPlayersStatsInteractor

    override fun getResultHandler(): ResultHandler =
        appComponent.resultHandler

    override fun getResourceManager(): ResourceManager =
        appComponent.resourceManager

    /**
     * Returns the raw main settings from settingsComponent, which is separate from the settingsApi
     * interactors that handle the table hint.
     */
    override fun getMainSettings(): SettingsLocalSource =
        settingsComponent.mainSettings

    override fun getSettingsRepository(): SaveTableHintIsShownInteractor =
        settingsApi.saveTableHintIsShownInteractor

    /**
     * Returns the FIFA table interactor, the only item taken from tableApi.
     */
    override fun getTableDomain(): GetFifaTableInteractor =
        tableApi.getFifaTableInteractor

    /**
     * The article source here and the profile update source in getRemoteSource are two separate
     * provider calls on networkComponent, and each is made on every request.
     */
    override fun getNetworkSource(): ArticleSource =
        networkComponent.provideArticleSource()

    override fun getNavigation(): NavigationRouter =
        navigationRouter

    override fun getAnalytics(): AnalyticsTracker =
        analyticsApi.getAnalyticsTracker()

    override fun getAdsUseCase(): GetHeaderBannerAdInteractor =
        adsBlApi.getHeaderBannerAdInteractor

    override fun getAdsRepository(): GetFooterBannerAdInteractor =
        adsBlApi.getFooterBannerAdInteractor

    override fun getMatchesUseCase(): SaveFavoriteMatchesInfoInteractor =
        matchesComponent.saveFavoriteMatchesInfoInteractor

    override fun getEventMediator(): EventMediator =
        appComponent.eventMediator

    override fun getRemoteSource(): ProfileUpdateSource =
        networkComponent.provideProfileUpdateSource()

    override fun getMatchesDomain(): GetFavoriteMatchesInfoInteractor =
        matchesComponent.getFavoriteMatchesInfoInteractor

    override fun getDateUtils(): DateUtils =
        appComponent.dateUtils

    override fun getSettingsDomain(): CheckShouldShowTableHintInteractor =
        settingsApi.checkShouldShowTableHintInteractor

    /**
     * Returns the plain image share launcher from commonToolApi, the same property the squad
     * feature reads.
     */
    override fun getShare(): ImageShareHandler =
        commonToolApi.imageShareLauncher
}
