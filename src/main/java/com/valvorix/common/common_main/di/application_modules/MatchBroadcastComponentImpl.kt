/*
 * Satisfies MatchBroadcastDependencies with one-line functions, each of which reads a single value
 * from the navigator, AppComponent, NetworkComponent, the ads API or the analytics API when it is
 * called. The class keeps no state and needs no call order, and its internal constructor limits
 * construction to this Kotlin module.
 */
package com.valvorix.common.common_main.di.application_modules

import com.valvorix.common.common_bl.ads.di.AdsBlApi
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_settings.di.SettingsComponent
import com.valvorix.features.match.feature_match_broadcast.di.MatchBroadcastDependencies

/** What the match broadcast tab takes from the app: its banners, resources, navigation, the article source, results and analytics. */
class MatchBroadcastComponentImpl internal constructor(
    private val appNavigator: NavigationRouter,
    private val commonUtilsApi: AppComponent,
    private val networkCore: NetworkComponent,
    private val settingsCore: SettingsComponent,
    private val adsApi: AdsBlApi,
    private val analyticsCoreApi: AnalyticsApi,
) : MatchBroadcastDependencies {
    /**
     * The three ad getters return three different interactors: getAds returns the header banner,
     * getAdsConfig the footer banner and getAdsDomain the general banner interactor.
     */
    override fun getAds() = adsApi.getHeaderBannerAdInteractor
    override fun getAdsConfig() = adsApi.getFooterBannerAdInteractor
    override fun getAdsDomain() = adsApi.getBannerAdInteractor
    override fun getResourceManager() = commonUtilsApi.resourceManager
    override fun getNavigation() = appNavigator
    /**
     * getNetwork returns a source made by the network component's provideArticleSource(), called
     * again on each request.
     */
    override fun getNetwork() = networkCore.provideArticleSource()
    override fun getResultHandler() = commonUtilsApi.resultHandler
    override fun getAnalytics() = analyticsCoreApi.getAnalyticsTracker()
}
