/*
 * Supplies the chat feed's presentation and analytics objects to Dagger. It builds a UI mapper
 * from the resource manager, a state updater that wraps that mapper, and the analytics
 * implementation backed by the shared tracker.
 */
package com.valvorix.feature_chat_feed.di

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.feature_chat_feed.data.ChatFeedAnalyticsImpl
import com.valvorix.feature_chat_feed.domain.ChatFeedAnalytics
import com.valvorix.feature_chat_feed.presentation.mapper.ChatFeedUIMapper
import com.valvorix.feature_chat_feed.presentation.state.ChatFeedStateUpdater

import dagger.Module
import dagger.Provides

@Module
internal class FeatureChatFeedModule {

    @Provides
    fun provideChatFeedUIMapper(
        resourceManager: ResourceManager,
    ): ChatFeedUIMapper = ChatFeedUIMapper(resourceManager)

    /**
     * The updater gets whatever mapper the provider above returns. Because these methods carry no
     * scope annotation, each injection builds a new instance.
     */
    @Provides
    fun provideChatFeedState(
        chatFeedUIMapper: ChatFeedUIMapper,
    ): ChatFeedStateUpdater = ChatFeedStateUpdater(chatFeedUIMapper)

    @Provides
    fun provideChatFeedAnalytics(
        analytics: AnalyticsTracker,
    ): ChatFeedAnalytics {
        return ChatFeedAnalyticsImpl(analytics)
    }
}
