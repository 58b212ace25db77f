/*
 * Supplies the chat feature's objects to FeatureChatComponent: an analytics wrapper, a message
 * index finder, a snackbar controller, and a state reducer built on a messages UI mapper.
 * ResourceManager, AppTypeHolder and AnalyticsTracker are not provided here, so they come from the
 * component's dependencies. No provider or component is scoped, so each injection point gets a new
 * instance.
 */
package com.valvorix.feature_chat.di

import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.mapper.chat.ChatMessagesUIMapper
import com.valvorix.common.common_ui.presentation.ui_control.ComposeSnackbarUIController
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.feature_chat.domain.analytics.ChatAnalyticsTracker
import com.valvorix.feature_chat.domain.analytics.FeatureChatAnalyticsImpl
import com.valvorix.feature_chat.presentation.screen.chat.state.ChatStateReducer
import com.valvorix.feature_chat.presentation.screen.chat.tool.MessageIndexFinder
import dagger.Module
import dagger.Provides

@Module
class FeatureChatModule {

    /**
     * Binds the chat-specific tracker interface to FeatureChatAnalyticsImpl, which wraps the
     * shared tracker.
     */
    @Provides
    fun provideAnalytics(
        analytics: AnalyticsTracker
    ): ChatAnalyticsTracker = FeatureChatAnalyticsImpl(analytics)

    @Provides
    fun provideChatTool() = MessageIndexFinder()

    /**
     * DateFormatter is passed as a fixed object rather than taken from the graph.
     */
    @Provides
    fun provideChatMessagesUIMapper(
        resourceManager: ResourceManager,
        appTypeHolder: AppTypeHolder
    ) = ChatMessagesUIMapper(
        dateTimeUtil = DateFormatter,
        resourceManager = resourceManager,
        appTypeHolder = appTypeHolder
    )

    /**
     * The mapper comes from the provider above, so each reducer gets its own new mapper.
     */
    @Provides
    internal fun provideChatState(
        chatMessagesUIMapper: ChatMessagesUIMapper,
        resourceManager: ResourceManager
    ) = ChatStateReducer(
        chatMessagesMapper = chatMessagesUIMapper,
        resourceProvider = resourceManager
    )

    @Provides
    fun provideSnackbarUIController() = ComposeSnackbarUIController()
}
