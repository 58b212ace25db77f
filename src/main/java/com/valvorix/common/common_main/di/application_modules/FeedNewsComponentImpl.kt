/*
 * Supplies the news feed's FeedNewsDependencies by mapping each property onto one of the eleven
 * objects passed to the internal constructor, which means only code in the same Kotlin module can
 * build it. Every property is a custom getter with no backing field, so each read goes back to the
 * component, and that component decides whether the same object comes back. No state is kept
 * beyond those references, and no call order is needed. AppComponent backs most of the shared
 * utilities, and SettingsComponent backs the three local stores.
 */
package com.valvorix.common.common_main.di.application_modules

import com.valvorix.common.common_bl.ads.di.AdsBlApi
import com.valvorix.common.common_bl.best_posts.di.BestPostsComponent
import com.valvorix.common.common_bl.discussions.di.DiscussionsBlComponent
import com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi
import com.valvorix.common.common_bl.user.di.UserComponent
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi
import com.valvorix.core.core_ads.di.AdsComponent
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_settings.di.SettingsComponent
import com.valvorix.features.feed.feature_feed_news.di.FeedNewsDependencies

/**
 * What the news feed takes from the app's components; it only forwards, reading the component on
 * each access.
 */
class FeedNewsComponentImpl internal constructor(
    private val analyticsCoreApi: AnalyticsApi,
    private val commonUtilsApi: AppComponent,
    private val adsCoreApi: AdsComponent,
    private val networkCoreApi: NetworkComponent,
    private val settingsCoreApi: SettingsComponent,
    private val appNavigator: NavigationRouter,
    private val bestPostsApi: BestPostsComponent,
    private val userApi: UserComponent,
    private val discussionsApi: DiscussionsBlComponent,
    private val subscriptionsApi: SubscriptionsApi,
    private val adsApi: AdsBlApi,
) : FeedNewsDependencies {
    /**
     * Each property's type is inferred from its expression, so if a component member's return type
     * changes it must still fit the type FeedNewsDependencies declares, or this line stops
     * compiling.
     */
    override val analyticsTracker get() = analyticsCoreApi.getAnalyticsTracker()
    override val newsFeedSource get() = networkCoreApi.provideNewsFeedSource()
    override val settingsLocalSource get() = settingsCoreApi.getMainSettings()
    override val savedSportsLocalSource get() = settingsCoreApi.getSavedSports()
    override val userDataLocalSource get() = settingsCoreApi.getUserSettings()
    /**
     * The core ads component supplies both adsManager (from adsConfig()) and adsDelegateFactory
     * (from adsPresenter()). The header banner interactor at the end comes from the separate ads
     * business-logic API instead.
     */
    override val adsManager get() = adsCoreApi.adsConfig()
    override val adsDelegateFactory get() = adsCoreApi.adsPresenter()
    override val resourceManager get() = commonUtilsApi.resourceManager
    override val resultHandler get() = commonUtilsApi.resultHandler
    override val coroutineDispatchers get() = commonUtilsApi.dispatchers
    override val eventMediator get() = commonUtilsApi.eventMediator
    override val screensCounter get() = commonUtilsApi.screensCounter
    /**
     * The router has no provider call behind it, so every read returns the instance given at
     * construction.
     */
    override val navigationRouter get() = appNavigator
    override val commentCountNotificator get() = commonUtilsApi.commentCountNotificator
    override val getBestPostsInteractor get() = bestPostsApi.getBestPostsInteractor()
    override val getCurrentUserIdInteractor get() = userApi.getCurrentUserIdInteractor
    override val getCurrentUserInfoInteractor get() = userApi.getCurrentUserInfoInteractor
    override val getUnreadDiscussionsCountInteractor get() = discussionsApi.getUnreadDiscussionsCountInteractor
    override val checkShouldShowTopBarSubscriptionButtonInteractor get() =
        subscriptionsApi.checkShouldShowTopBarSubscriptionButtonInteractor
    override val getHeaderBannerAdInteractor get() = adsApi.getHeaderBannerAdInteractor
}
