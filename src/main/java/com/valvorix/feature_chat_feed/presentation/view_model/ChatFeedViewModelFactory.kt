/*
 * Builds the single ChatFeedViewModel for the chat feed screen from a set of injected javax.inject
 * Providers. No Provider is resolved when the factory is constructed; each get() runs inside
 * create, at the moment the framework asks for a new ViewModel. The ViewModel receives the
 * resolved objects, with one exception: for the app type holder it receives only the appType value
 * read at that moment, not the holder itself.
 */
package com.valvorix.feature_chat_feed.presentation.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.chats.domen.ChatLookup
import com.valvorix.common.common_bl.chats.domen.GetNewChatMessagesFlowInteractor
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.feature_chat_feed.domain.ChatFeedAnalytics
import com.valvorix.feature_chat_feed.presentation.state.ChatFeedStateUpdater
import javax.inject.Provider

/**
 * Each constructor field wraps one ViewModel dependency in a Provider, so building the factory
 * resolves nothing and every create call resolves all of them afresh.
 */
internal class ChatFeedViewModelFactory(
    private val appNavigator: Provider<NavigationRouter>,
    private val eventMediator: Provider<EventMediator>,
    private val screensCounter: Provider<ScreensCounter>,
    private val chatFeedStateReducer: Provider<ChatFeedStateUpdater>,
    private val getChatsInteractor: Provider<ChatLookup>,
    private val getNewChatMessagesFlowInteractor: Provider<GetNewChatMessagesFlowInteractor>,
    private val checkShouldShowTopBarSubscriptionButtonInteractor: Provider<CheckShouldShowTopBarSubscriptionButtonInteractor>,
    private val appTypeHolder: Provider<AppTypeHolder>,
    private val chatFeedAnalyticsTracker: Provider<ChatFeedAnalytics>,
    private val getCurrentUserIdInteractor: Provider<GetCurrentUserIdInteractor>,
    private val getUnreadDiscussionsCountInteractor: Provider<GetUnreadDiscussionsCountInteractor>,
    private val getHeaderBannerAdInteractor: Provider<GetHeaderBannerAdInteractor>,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Any class other than ChatFeedViewModel fails here with IllegalArgumentException, so this
        // factory cannot build other ViewModels even if it is handed to a provider that asks for
        // them.
        require(modelClass == ChatFeedViewModel::class.java)
        // The generic cast is unchecked because T is erased at runtime; it holds only because the
        // require above has matched modelClass to ChatFeedViewModel exactly.
        @Suppress("UNCHECKED_CAST")
        return ChatFeedViewModel(
            stateReducer = chatFeedStateReducer.get(),
            getChatsInteractor = getChatsInteractor.get(),
            getNewChatMessagesFlowInteractor = getNewChatMessagesFlowInteractor.get(),
            navigator = appNavigator.get(),
            eventMediator = eventMediator.get(),
            screensCounter = screensCounter.get(),
            chatFeedAnalyticsTracker = chatFeedAnalyticsTracker.get(),
            appType = appTypeHolder.get().appType,
            getUnreadDiscussionsCountInteractor = getUnreadDiscussionsCountInteractor.get(),
            checkShouldShowTopBarSubscriptionButtonInteractor = checkShouldShowTopBarSubscriptionButtonInteractor.get(),
            getCurrentUserIdInteractor = getCurrentUserIdInteractor.get(),
            getHeaderBannerAdInteractor = getHeaderBannerAdInteractor.get(),
        ) as T
    }
}
