/*
 * Adapts the analytics, app, chat, user, ads, discussions and subscriptions components, plus the
 * router, to the chat list's dependency interface. Every getter calls into one constructor
 * argument when invoked and holds nothing in between.
 */
package com.valvorix.common.common_main.di.application_modules

import com.valvorix.common.common_bl.ads.di.AdsBlApi
import com.valvorix.common.common_bl.chats.di.ChatsApi
import com.valvorix.common.common_bl.discussions.di.DiscussionsBlComponent
import com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi
import com.valvorix.common.common_bl.user.di.UserComponent
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.feature_chat_feed.di.FeatureChatFeedDependencies

/**
 * What the chat list takes from the app's components; it only forwards, reading the component on
 * each call. The getter names are the feature's own; their types say what each one is.
 */
class ChatFeedComponentImpl internal constructor(
    private val analyticsCoreApi: AnalyticsApi,
    private val commonUtilsApi: AppComponent,
    private val appNavigator: NavigationRouter,
    private val chatsApi: ChatsApi,
    private val userApi: UserComponent,
    private val adsApi: AdsBlApi,
    private val discussionsApi: DiscussionsBlComponent,
    private val subscriptionsApi: SubscriptionsApi,
) : FeatureChatFeedDependencies {
    override fun provideAnalytics() = analyticsCoreApi.getAnalyticsTracker()
    /**
     * This chats getter hands out the new-messages flow interactor, while provideChatsInteractor
     * below hands out chatsApi's chat lookup.
     */
    override fun provideChatsRepository() = chatsApi.getGetNewChatMessagesFlowInteractor()
    override fun provideEventMediator() = commonUtilsApi.eventMediator
    /**
     * The unread discussion count, the current user id, the header banner ad and the top-bar
     * subscription check each come from their own component.
     */
    override fun provideDiscussionsRepository() = discussionsApi.getUnreadDiscussionsCountInteractor
    override fun provideResourceManager() = commonUtilsApi.resourceManager
    override fun provideNavigation() = appNavigator
    override fun provideUserRepository() = userApi.getCurrentUserIdInteractor
    override fun provideAdsRepository() = adsApi.getHeaderBannerAdInteractor
    /**
     * The screens counter and the app type holder both come from the shared app component, as do
     * events and resources.
     */
    override fun provideScreensCounter() = commonUtilsApi.screensCounter
    override fun provideSubscriptionsRepository() = subscriptionsApi.checkShouldShowTopBarSubscriptionButtonInteractor
    override fun provideChatsInteractor() = chatsApi.getChatLookup()
    override fun provideAppTypeHolder() = commonUtilsApi.appTypeHolder
}
