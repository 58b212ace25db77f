/*
 * Declares, as read-only properties, every object the news feed takes from outside.
 * NewsFeedFragment's onAttach looks up a Provider for this interface's class in the application's
 * DaggerComponentProvider map, casts what it yields to this type and hands it to
 * FeedNewsComponentHolder.initialize. Because the interface extends ModuleInjector, one object can
 * sit in that shared map beside other features' dependencies. A registered object that is a
 * ModuleInjector but not of this type fails that cast with a ClassCastException.
 */
package com.valvorix.features.feed.feature_feed_news.di

import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.best_posts.domen.GetBestPostsInteractor
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountNotificator
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.source.NewsFeedSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.saved_sports.SavedSportsLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.module_injector.ModuleInjector

/**
 * What the host (common_main's FeedNewsComponentImpl) hands to the news feed: the inputs of
 * FeedNewsModule, NewsFeedViewModel.Factory and NewsFeedFragment.
 */
interface FeedNewsDependencies : ModuleInjector {
    val analyticsTracker: AnalyticsTracker
    val newsFeedSource: NewsFeedSource
    val settingsLocalSource: SettingsLocalSource
    /**
     * Of the type NewsFeedInteractorImpl reads the last chosen sport from and saves a new choice
     * to.
     */
    val savedSportsLocalSource: SavedSportsLocalSource
    val userDataLocalSource: UserDataLocalSource
    /**
     * Of the type NewsFeedInteractorImpl asks to place native ads among a page's items.
     */
    val adsManager: AdsManager
    /**
     * Of the type NewsFeedFragment has injected behind a Lazy and passes to its adapter.
     */
    val adsDelegateFactory: AdsDelegateFactory
    val resourceManager: ResourceManager
    val resultHandler: ResultHandler
    val coroutineDispatchers: CoroutineDispatchers
    val eventMediator: EventMediator
    val screensCounter: ScreensCounter
    val navigationRouter: NavigationRouter
    val commentCountNotificator: CommentCountNotificator
    val getBestPostsInteractor: GetBestPostsInteractor
    val getCurrentUserIdInteractor: GetCurrentUserIdInteractor
    val getCurrentUserInfoInteractor: GetCurrentUserInfoInteractor
    val getUnreadDiscussionsCountInteractor: GetUnreadDiscussionsCountInteractor
    val checkShouldShowTopBarSubscriptionButtonInteractor: CheckShouldShowTopBarSubscriptionButtonInteractor
    val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor
}
