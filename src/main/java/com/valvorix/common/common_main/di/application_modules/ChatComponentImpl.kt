/*
 * Adapts the analytics, app, chat, user, ads, admin and complaints components, plus the router, to
 * the chat room's dependency interface. The chat-specific pieces all come from chatsApi:
 * membership, message history, the new-message flow, requests, lookup by id and pair search. The
 * rest cover the current user, ads and moderation.
 */
package com.valvorix.common.common_main.di.application_modules

import com.example.feature_complaints_core.di.ComplaintsComponent
import com.valvorix.common.common_bl.admin.di.AdminComponent
import com.valvorix.common.common_bl.ads.di.AdsBlApi
import com.valvorix.common.common_bl.chats.di.ChatsApi
import com.valvorix.common.common_bl.user.di.UserComponent
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.feature_chat.di.FeatureChatDependencies

/** What the chat room takes from the app's components; it only forwards, reading the component on each call. */
class ChatComponentImpl internal constructor(
    private val analyticsCoreApi: AnalyticsApi,
    private val commonUtilsApi: AppComponent,
    private val appNavigator: NavigationRouter,
    private val chatsApi: ChatsApi,
    private val userApi: UserComponent,
    private val adsApi: AdsBlApi,
    private val adminApi: AdminComponent,
    private val complaintsCoreApi: ComplaintsComponent,
) : FeatureChatDependencies {
    override fun provideAnalytics() = analyticsCoreApi.getAnalyticsTracker()
    override fun provideResourceManager() = commonUtilsApi.resourceManager
    override fun provideAppTypeHolder() = commonUtilsApi.appTypeHolder
    override fun provideNavigation() = appNavigator
    override fun provideEventMediator() = commonUtilsApi.eventMediator
    override fun provideChatMembershipLoader() = chatsApi.getChatMembershipLoader()
    override fun provideGetChatMessagesInteractor() = chatsApi.getGetChatMessagesInteractor()
    override fun provideChatRequestSender() = chatsApi.getChatRequestSender()
    override fun provideGetNewChatMessagesFlowInteractor() = chatsApi.getGetNewChatMessagesFlowInteractor()
    override fun provideChatByIdProvider() = chatsApi.getChatByIdProvider()
    /**
     * The current user's info comes from userApi's getCurrentUserInfoInteractor property.
     */
    override fun provideGetCurrentUserInfoInteractor() = userApi.getCurrentUserInfoInteractor
    override fun provideChatPairSearcher() = chatsApi.getChatPairSearcher()
    /**
     * Both ad pieces come from the ads business component, AdsBlApi, not from the core ads
     * component.
     */
    override fun provideGetAdsDetailsUseCase() = adsApi.getAdsDetailsUseCase
    override fun provideGetAABannerAdInteractor() = adsApi.getAABannerAdInteractor
    /**
     * Complaints come from the complaints component; the two ban interactors come from adminApi,
     * each fetched by a function call every time.
     */
    override fun provideComplaintsInteractor() = complaintsCoreApi.interactor
    override fun provideTemporaryBanUserInteractor() = adminApi.temporaryBanUserInteractor()
    override fun providePermanentlyBanUserInteractor() = adminApi.permanentlyBanUserInteractor()
}
