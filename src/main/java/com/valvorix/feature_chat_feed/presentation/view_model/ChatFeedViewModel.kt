/*
 * Drives the chat feed screen through an Orbit MVI container, and all state changes go through
 * ChatFeedStateUpdater. On creation it checks whether to show the premium button and starts
 * listening for tab-reselect and unread-discussion events on the EventMediator. Showing,
 * refreshing or retrying the screen runs loadData, which sets loading, then fetches the banner,
 * the user id and the chats in that order. Loaded chats are reduced into state, their unread
 * status is published, and one new-message subscription per chat is started. Those subscription
 * jobs live in coroutineScopeHolder and are cancelled before each new set starts, so a reload
 * never doubles them.
 */
package com.valvorix.feature_chat_feed.presentation.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.chats.domen.ChatLookup
import com.valvorix.common.common_bl.chats.domen.GetNewChatMessagesFlowInteractor
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_models.domain.app.AppType
import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.BottomTabs
import com.valvorix.common.common_utils.coroutines.CoroutineScopeHolder
import com.valvorix.common.common_utils.coroutines.addJob
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.extension.launchInScope
import com.valvorix.common.common_utils.result_api.mapSuspend
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.models.chats.ChatFeedData
import com.valvorix.feature_chat_feed.domain.ChatFeedAnalytics
import com.valvorix.feature_chat_feed.presentation.state.ChatFeedScreenState
import com.valvorix.feature_chat_feed.presentation.state.ChatFeedSideEffect
import com.valvorix.feature_chat_feed.presentation.state.ChatFeedStateUpdater
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class ChatFeedViewModel(
    private val stateReducer: ChatFeedStateUpdater,
    private val getChatsInteractor: ChatLookup,
    private val getNewChatMessagesFlowInteractor: GetNewChatMessagesFlowInteractor,
    private val navigator: NavigationRouter,
    private val eventMediator: EventMediator,
    private val screensCounter: ScreensCounter,
    private val chatFeedAnalyticsTracker: ChatFeedAnalytics,
    private val appType: AppType,
    private val getUnreadDiscussionsCountInteractor: GetUnreadDiscussionsCountInteractor,
    private val checkShouldShowTopBarSubscriptionButtonInteractor: CheckShouldShowTopBarSubscriptionButtonInteractor,
    private val getCurrentUserIdInteractor: GetCurrentUserIdInteractor,
    private val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor,
) : ViewModel(), ContainerHost<ChatFeedScreenState, ChatFeedSideEffect> {

    override val container: Container<ChatFeedScreenState, ChatFeedSideEffect> = container(
        initialState = ChatFeedScreenState(),
        onCreate = {
            checkShouldShowPremiumButton()
            subscribeOnBottomTabReselected()
            subscribeToUnreadDiscussions()
        }
    )

    /**
     * Holds the per-chat message jobs, so the next chat load can cancel all of them at once.
     */
    private val coroutineScopeHolder = CoroutineScopeHolder()

    private fun sendUnreadStatusChats(chats: ChatFeedData) = intent {
        // Signed-out users publish no unread status. This relies on updateAuthorized having
        // already run in loadData.
        if (!state.isAuthorized) return@intent
        // Chats without a last message count as read
        val hasUnreadMessages = chats.chats.any { it.lastMessage?.isRead == false }
        eventMediator.publish(BooleanEvent("unread_chats_status", hasUnreadMessages))
    }

    private fun subscribeToChats(chats: ChatFeedData) {
        // Drops the previous message subscriptions before subscribing to the loaded chats
        coroutineScopeHolder.cancelAll()
        chats.chats.forEach { chat ->
            subscribeOnNewMessages(chat.id)
        }
    }

    private fun subscribeOnBottomTabReselected() = intent {
        eventMediator.observe("bottom_tab_reselected").collect { event ->
            event as? BooleanEvent ?: return@collect
            val tab = event.value as? BottomTabs

            // Only a reselect of the SEARCH tab asks the UI to scroll the list to the top.
            if (tab == BottomTabs.SEARCH) {
                postSideEffect(ChatFeedSideEffect.ScrollToTop)
            }
        }
    }

    private fun subscribeOnNewMessages(chatId: String) = intent {
        // The launched job is kept rather than tied only to the intent, so subscribeToChats can
        // cancel it. Each emitted message is folded into state for this chat id.
        val job = launchInScope {
            getNewChatMessagesFlowInteractor.execute(chatId).collect {
                reduce {
                    stateReducer.updateMessage(state, chatId, it)
                }
            }
        }
        coroutineScopeHolder.addJob(job)
    }

    private fun subscribeToUnreadDiscussions() = intent {
        eventMediator.observe("unread_discussions").collect { event ->
            event as? BooleanEvent ?: return@collect
            reduce {
                // A non-Int value counts as 0, so the flag is false. A count of 3 gives true.
                // onScreenShown publishes under this same key.
                state.copy(unreadDiscussions = (event.value as? Int ?: 0) > 0)
            }
        }
    }

    private fun checkShouldShowPremiumButton() = intent {
        // On failure showPremiumButton keeps its initial value from ChatFeedScreenState.
        checkShouldShowTopBarSubscriptionButtonInteractor.execute().onSuccessSuspend {
            reduce { state.copy(showPremiumButton = it) }
        }
    }

    /**
     * forceUpdate only affects how withLoading marks the state. The network steps run the same way
     * in both cases.
     */
    private fun loadData(forceUpdate: Boolean) = intent {
        reduce { stateReducer.withLoading(state, forceUpdate) }
        // Failures of the banner and user-id calls are ignored, so the chat load still runs.
        getHeaderBannerAdInteractor.execute().onSuccessSuspend {
            reduce { stateReducer.withHeaderBanner(state, it) }
        }
        getCurrentUserIdInteractor.execute().onSuccessSuspend {
            reduce { stateReducer.updateAuthorized(it, state) }
        }
        // The app name of the current AppType is the lookup argument.
        getChatsInteractor.execute(appType.appName)
            .onSuccessSuspend { chats ->
                sendUnreadStatusChats(chats)
                reduce { stateReducer.withChats(chats, state) }
                // Runs after the reduce, so message updates apply to a state that already holds
                // these chats.
                subscribeToChats(chats)
            }.onErrorSuspend { reduce { stateReducer.onError(it, state) } }
    }

    fun onRefresh() = intent {
        // Pull-to-refresh forces a reload through the same path as retry.
        loadData(forceUpdate = true)
    }

    fun onRetryClick() = intent {
        loadData(forceUpdate = true)
    }

    fun onScreenShown() = intent {
        // Each showing of the screen reloads without forcing, counts the view and re-publishes the
        // unread-discussion count.
        loadData(forceUpdate = false)
        screensCounter.screenShown()
        getUnreadDiscussionsCountInteractor.execute().onSuccessSuspend { count ->
            eventMediator.publish(BooleanEvent("unread_discussions", count))
        }
    }

    fun onSearchClick() = intent {
        navigator.showSearchScreen()
    }

    fun onBackClick() = intent {
        navigator.finishFlow()
    }

    fun onChatClick(id: String) = intent {
        navigator.showChatScreen(id)
    }

    fun onNotificationsClick() = intent {
        getCurrentUserIdInteractor.execute().mapSuspend {
            when {
                // An empty user id is treated as signed out and leads to sign-in instead of
                // notifications.
                it.isEmpty() -> navigator.showProfileSignInScreen()
                else -> navigator.showNotificationsScreen()
            }
        }
    }

    fun onPremiumBtnClick() = intent {
        // The click is tracked before navigation starts.
        chatFeedAnalyticsTracker.trackPremiumClick()
        navigator.showHeaderSubscriptionScreen()
    }
}
