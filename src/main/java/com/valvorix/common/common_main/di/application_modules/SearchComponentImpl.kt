/*
 * Gives the search feature its SearchDependencies by forwarding each function to a member of one
 * of the eight objects passed to the internal constructor. There is no caching and no state of its
 * own, so any call order works, and each call reads the component anew. Every function declares
 * its return type. So if a component member's type changes, the compile error points at the
 * matching line here instead of being inferred through to the interface. The two network sources
 * are made by provide calls on each request, while the settings stores, handler, counter and
 * mediator are read as properties.
 */
package com.valvorix.common.common_main.di.application_modules

import com.example.feature_search.di.SearchDependencies
import com.valvorix.common.common_bl.ads.di.AdsBlApi
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.discussions.di.DiscussionsBlComponent
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.user.di.UserComponent
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_network.source.ConfigSource
import com.valvorix.core.core_network.source.FavoriteSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.core.core_settings.di.SettingsComponent

/**
 * Hands the search feature what it takes from the app's components; it only forwards. The content
 * source is the tag search and the search source the recommendations, as SearchDependencies names
 * them.
 */
class SearchComponentImpl internal constructor(
    private val analyticsCoreApi: AnalyticsApi,
    private val settingsCoreApi: SettingsComponent,
    private val commonUtilsApi: AppComponent,
    private val networkCoreApi: NetworkComponent,
    private val appNavigator: NavigationRouter,
    private val adsApi: AdsBlApi,
    private val discussionsApi: DiscussionsBlComponent,
    private val userApi: UserComponent,
) : SearchDependencies {
    /**
     * The unread-discussions count interactor is the only thing search takes from the discussions
     * component.
     */
    override fun getDiscussionsInteractor(): GetUnreadDiscussionsCountInteractor =
        discussionsApi.getUnreadDiscussionsCountInteractor

    /**
     * Search takes the current user's info interactor, not the id interactor.
     */
    override fun getUserDomainInteractor(): GetCurrentUserInfoInteractor = userApi.getCurrentUserInfoInteractor

    /**
     * Each getContentSource call runs provideFavoriteSource() again on NetworkComponent.
     */
    override fun getContentSource(): FavoriteSource = networkCoreApi.provideFavoriteSource()

    /**
     * Main settings and user settings (further down) are two separate SettingsComponent stores.
     */
    override fun getMainSettings(): SettingsLocalSource = settingsCoreApi.mainSettings

    /**
     * Each getSearchSource call runs provideConfigSource() again on NetworkComponent.
     */
    override fun getSearchSource(): ConfigSource = networkCoreApi.provideConfigSource()

    override fun getUserSettings(): UserDataLocalSource = settingsCoreApi.userSettings

    override fun getResultHandler(): ResultHandler = commonUtilsApi.resultHandler

    /**
     * The analytics tracker is fetched by calling getAnalyticsTracker() on each request.
     */
    override fun getCoreAnalytics(): AnalyticsTracker = analyticsCoreApi.getAnalyticsTracker()

    /**
     * For ads, search receives only the footer banner interactor.
     */
    override fun getAdsInteractor(): GetFooterBannerAdInteractor = adsApi.getFooterBannerAdInteractor

    override fun getResourceManager(): ResourceManager = commonUtilsApi.resourceManager

    /**
     * The router is returned as given, so each call yields the same instance.
     */
    override fun getNavigation(): NavigationRouter = appNavigator

    override fun getScreensCounter(): ScreensCounter = commonUtilsApi.screensCounter

    /**
     * The event mediator, like the resource manager, result handler and screen counter above, is
     * read from AppComponent.
     */
    override fun getEventMediator(): EventMediator = commonUtilsApi.eventMediator
}
