/*
 * Declares seventeen accessors that DaggerFeatureChatComponent calls inside Provider lambdas, so
 * each runs when the view model factory asks a provider, not when the component is built.
 * provideResourceManager and provideAppTypeHolder feed only the module's messages mapper and
 * reducer. provideAnalytics reaches the factory through the module's analytics wrapper, and each
 * remaining accessor fills exactly one ChatViewModelFactory argument.
 */
package com.valvorix.feature_chat.di

import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.ads.domain.GetAABannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetAdsDetailsUseCase
import com.valvorix.common.common_bl.chats.domen.ChatByIdProvider
import com.valvorix.common.common_bl.chats.domen.ChatMembershipLoader
import com.valvorix.common.common_bl.chats.domen.ChatPairSearcher
import com.valvorix.common.common_bl.chats.domen.ChatRequestSender
import com.valvorix.common.common_bl.chats.domen.GetChatMessagesInteractor
import com.valvorix.common.common_bl.chats.domen.GetNewChatMessagesFlowInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.module_injector.ModuleInjector

/**
 * What the host (common_main's ChatComponentImpl) hands to the chat room: everything
 * ChatViewModelFactory and FeatureChatModule take that the module does not build itself.
 */
interface FeatureChatDependencies : ModuleInjector {
    fun provideAnalytics(): AnalyticsTracker
    /**
     * Called twice for each reducer build: once for the messages mapper and once for the reducer
     * itself.
     */
    fun provideResourceManager(): ResourceManager
    fun provideAppTypeHolder(): AppTypeHolder
    fun provideNavigation(): NavigationRouter
    fun provideEventMediator(): EventMediator
    /**
     * Fills the factory's getChatRoomInteractor argument.
     */
    fun provideChatMembershipLoader(): ChatMembershipLoader
    fun provideGetChatMessagesInteractor(): GetChatMessagesInteractor
    /**
     * Fills sendChatMessageInteractor.
     */
    fun provideChatRequestSender(): ChatRequestSender
    fun provideGetNewChatMessagesFlowInteractor(): GetNewChatMessagesFlowInteractor
    /**
     * Fills deleteChatMessageInteractor.
     */
    fun provideChatByIdProvider(): ChatByIdProvider
    fun provideGetCurrentUserInfoInteractor(): GetCurrentUserInfoInteractor
    /**
     * Fills setChatMessageReadStatusInteractor.
     */
    fun provideChatPairSearcher(): ChatPairSearcher
    /**
     * Fills getNativeBannerAdInteractor.
     */
    fun provideGetAdsDetailsUseCase(): GetAdsDetailsUseCase
    fun provideGetAABannerAdInteractor(): GetAABannerAdInteractor
    fun provideComplaintsInteractor(): ComplaintsInteractor
    fun provideTemporaryBanUserInteractor(): TemporaryBanUserInteractor
    fun providePermanentlyBanUserInteractor(): PermanentlyBanUserInteractor
}
