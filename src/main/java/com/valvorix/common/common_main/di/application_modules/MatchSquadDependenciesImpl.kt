/*
 * Connects the match squad feature to app modules. Each MatchSquadDependencies getter returns one
 * item taken from one of nine constructor parameters, and no value is stored in this class. The
 * ads API supplies the header and footer banner interactors, and the teams API supplies the
 * popular lineup and ranking interactors. The settings API supplies the suspended hint check and
 * the pending flag setter. The remaining parameters give the result handler, resources, main
 * settings, article source, navigation, analytics tracker and image sharer.
 */
package com.valvorix.common.common_main.di.application_modules

import com.valvorix.common.common_bl.ads.di.AdsBlApi
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.settings.di.SettingsApi
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowSuspendedHintInteractor
import com.valvorix.common.common_bl.settings.domain.SetSettingsPendingInteractor
import com.valvorix.common.common_bl.teams.di.TeamsApi
import com.valvorix.common.common_bl.teams.domain.TeamPopularLineupInteractor
import com.valvorix.common.common_bl.teams.domain.TeamRankingInteractor
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.common_tool.di.CommonToolApi
import com.valvorix.common_tool.share.ImageShareHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_network.source.ArticleSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.di.SettingsComponent
import com.valvorix.features.match.feature_match_squad.di.MatchSquadDependencies

class MatchSquadDependenciesImpl internal constructor(
    private val navigationRouter: NavigationRouter,
    private val appComponent: AppComponent,
    private val settingsComponent: SettingsComponent,
    private val networkComponent: NetworkComponent,
    private val adsBlApi: AdsBlApi,
    private val teamsApi: TeamsApi,
    private val settingsApi: SettingsApi,
    private val analyticsApi: AnalyticsApi,
    private val commonToolApi: CommonToolApi,
) : MatchSquadDependencies {
    /**
     * Returns the footer banner interactor; its header counterpart is returned by
     * getAdsInteractor, and both come from adsBlApi.
     */
    override fun getAdsDomain(): GetFooterBannerAdInteractor =
        adsBlApi.getFooterBannerAdInteractor

    override fun getTeamsUseCase(): TeamPopularLineupInteractor =
        teamsApi.teamPopularLineupInteractor

    override fun getTeamsRepository(): TeamRankingInteractor =
        teamsApi.teamRankingInteractor

    override fun getAdsInteractor(): GetHeaderBannerAdInteractor =
        adsBlApi.getHeaderBannerAdInteractor

    /**
     * Returns the interactor that checks whether the suspended hint should show, from settingsApi.
     * getSettingsRepository returns the interactor that marks settings as pending.
     */
    override fun getSettingsUseCase(): CheckShouldShowSuspendedHintInteractor =
        settingsApi.checkShouldShowSuspendedHintInteractor

    override fun getResultHandler(): ResultHandler =
        appComponent.resultHandler

    override fun getSettingsRepository(): SetSettingsPendingInteractor =
        settingsApi.setSettingsPendingInteractor

    override fun getResourceManager(): ResourceManager =
        appComponent.resourceManager

    /**
     * Main settings come from settingsComponent, which is a separate object from the settingsApi
     * that supplies the hint interactors.
     */
    override fun getMainSettings(): SettingsLocalSource =
        settingsComponent.mainSettings

    override fun getNetworkSource(): ArticleSource =
        networkComponent.provideArticleSource()

    override fun getNavigationApi(): NavigationRouter =
        navigationRouter

    /**
     * getAnalyticsTracker is a function call on analyticsApi, and it is made again on every
     * request.
     */
    override fun getAnalytics(): AnalyticsTracker =
        analyticsApi.getAnalyticsTracker()

    override fun getShare(): ImageShareHandler =
        commonToolApi.imageShareLauncher
}
