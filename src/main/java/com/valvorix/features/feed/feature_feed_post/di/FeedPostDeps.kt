/*
 * Lists, alphabetically, every outside object the posts hub's component reads.
 * DaggerPostsFeedComponent reads each one inside a Provider lambda, so every get calls the host's
 * property getter again. Like the news feed's dependencies, it extends ModuleInjector.
 */
package com.valvorix.features.feed.feature_feed_post.di

import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserPostInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.coroutines.MainDispatchers
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountNotificator
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.source.SessionSource
import com.valvorix.core.core_network.source.UserPostsSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.saved_sports.SavedSportsLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor
import com.valvorix.module_injector.ModuleInjector

/**
 * What the host (common_main's FeedPostComponentImpl) hands to the posts hub and posts feed.
 */
interface FeedPostDeps : ModuleInjector {
    val addReactionsToContentInteractor: AddReactionsToContentInteractor
    /**
     * Handed lazily to PostsFeedFragment through its injectRouter method.
     */
    val adsDelegateFactory: AdsDelegateFactory
    /**
     * Typed AdsManager; the component passes it to providePostsFeedInteractor.
     */
    val adsRepository: AdsManager
    val analyticsTracker: AnalyticsTracker
    /**
     * Passed to the feed view model factory as its authorizedStatusInteractor.
     */
    val authNotificationController: AuthNotificationController
    val checkShouldShowTopBarSubscriptionButtonInteractor: CheckShouldShowTopBarSubscriptionButtonInteractor
    val commentCountNotificator: CommentCountNotificator
    val complaintsInteractor: ComplaintsInteractor
    /**
     * Used by both the container interactor and the feed view model factory, while mainDispatchers
     * goes to the container view model factory alone.
     */
    val coroutineDispatchers: CoroutineDispatchers
    val deleteUserPostInteractor: DeleteUserPostInteractor
    val eventMediator: EventMediator
    val getCurrentUserInfoInteractor: GetCurrentUserInfoInteractor
    val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor
    /**
     * Read only by the container view model factory.
     */
    val getUnreadDiscussionsCountInteractor: GetUnreadDiscussionsCountInteractor
    val mainDispatchers: MainDispatchers
    val navigationRouter: NavigationRouter
    val permanentlyBanUserInteractor: PermanentlyBanUserInteractor
    /**
     * Feeds both the best posts UI mapper and the feed mapper inside the state mapper.
     */
    val resourceManager: ResourceManager
    val savedSportsLocalSource: SavedSportsLocalSource
    /**
     * Given to both fragments, each time as a new lazy.
     */
    val screensCounter: ScreensCounter
    /**
     * Read only to build the content repository for the container interactor.
     */
    val sessionSource: SessionSource
    val settingsLocalSource: SettingsLocalSource
    val temporaryBanUserInteractor: TemporaryBanUserInteractor
    val userDataLocalSource: UserDataLocalSource
    /**
     * Read only to build the post repository behind the posts feed interactor.
     */
    val userPostsSource: UserPostsSource
    val voteInteractor: VoteInteractor
}
