/*
 * Builds the dependency set for the match statistics feature from five components and the
 * navigation router, all supplied through an internal constructor. appComponent yields the result
 * handler, date utilities and resource manager. analyticsApi yields the tracker, and
 * networkComponent yields the article source.
 */
package com.valvorix.common.common_main.di.application_modules

import com.valvorix.common.common_bl.ads.di.AdsBlApi
import com.valvorix.common.common_bl.ads.domain.GetBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.common_tool.di.CommonToolApi
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_network.source.ArticleSource
import com.valvorix.features.match.feature_match_statistics.di.FeatureMatchStatisticsDependencies

/**
 * Supplies the match statistics feature. All three banner interactors (plain, footer, header) come
 * from the one AdsBlApi passed in. Every getter forwards on each call without caching.
 */
class MatchStatisticsDependencies internal constructor(
    private val navigationRouter: NavigationRouter,
    private val appComponent: AppComponent,
    private val networkComponent: NetworkComponent,
    private val adsBlApi: AdsBlApi,
    private val analyticsApi: AnalyticsApi,
    private val commonToolApi: CommonToolApi,
) : FeatureMatchStatisticsDependencies {
    override fun getResultHandler(): ResultHandler = appComponent.resultHandler

    override fun getDateUtils(): DateUtils = appComponent.dateUtils

    override fun getResourceManager(): ResourceManager = appComponent.resourceManager

    /**
     * Each call runs analyticsApi.getAnalyticsTracker() anew.
     */
    override fun getAnalyticsTracker(): AnalyticsTracker = analyticsApi.getAnalyticsTracker()

    /**
     * Exposed under a match-specific getter name, but the result is still the ArticleSource from
     * provideArticleSource, the same call the squad and table features make.
     */
    override fun getMatchNetworkSource(): ArticleSource = networkComponent.provideArticleSource()

    /**
     * Returns the plain banner interactor, which is a different type from the footer and header
     * interactors returned below.
     */
    override fun getBannerAdInteractor(): GetBannerAdInteractor = adsBlApi.getBannerAdInteractor

    /**
     * Returns the router passed in unchanged; it is the only value here that is not pulled from a
     * component.
     */
    override fun getNavigationRouter(): NavigationRouter = navigationRouter

    override fun getFooterBannerAdInteractor(): GetFooterBannerAdInteractor = adsBlApi.getFooterBannerAdInteractor

    override fun getHeaderBannerAdInteractor(): GetHeaderBannerAdInteractor = adsBlApi.getHeaderBannerAdInteractor
}
