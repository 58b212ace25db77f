/*
 * Drives the chat screen as an Orbit MVI container: UI callbacks become intents that change
 * ChatScreenState only through ChatStateReducer and emit ChatViewEvent side effects for one-off
 * actions such as scrolling and error messages. Loading begins when the screen reports that
 * rendering started; reload fetches user info, chat membership, optional ads and a first message
 * page, then starts collecting live new messages. Paging in both directions uses cursors held in
 * state. Two job fields coordinate background work: a repeat subscription replaces the
 * live-message collector, and an incoming message cancels a pending post-send scroll. Screen
 * visibility and unread status are broadcast through EventMediator.
 */
package com.valvorix.feature_chat.presentation.screen.chat.view_model

import androidx.lifecycle.ViewModel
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
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.chat.ChatMessageModel
import com.valvorix.common.common_models.domain.chat.ChatVisibilityToggleModel
import com.valvorix.common.common_models.domain.chat.EntityChatUnreadStatusModel
import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.chat.ChatPageErrorUIModel
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.extension.launchInScope
import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.result_api.recover
import com.valvorix.common.common_utils.result_api.success
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.models.chats.ChatRequest
import com.valvorix.core.core_network.models.chats.GetChatMessagesIntent
import com.valvorix.feature_chat.domain.analytics.ChatAnalyticsTracker
import com.valvorix.feature_chat.presentation.screen.chat.ChatViewEvent
import com.valvorix.feature_chat.presentation.screen.chat.state.ChatRenderState
import com.valvorix.feature_chat.presentation.screen.chat.state.ChatScreenState
import com.valvorix.feature_chat.presentation.screen.chat.state.ChatStateReducer
import com.valvorix.feature_chat.presentation.screen.chat.tool.MessageIndexFinder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * Either argChatId or argEntityId may be empty; argMessageId becomes the first-load anchor, and
 * showBannerAds gates both ad requests during reload.
 */
internal class ChatViewModel(
    showTopBar: Boolean,
    private val showBannerAds: Boolean,
    private val isEntityChat: Boolean,
    private val argChatId: String,
    private val argEntityId: String,
    private val argMessageId: String,
    private val chatStateReducer: ChatStateReducer,
    private val navigator: NavigationRouter,
    private val getChatRoomInteractor: ChatMembershipLoader,
    private val getChatMessagesInteractor: GetChatMessagesInteractor,
    private val sendChatMessageInteractor: ChatRequestSender,
    private val getNewChatMessagesFlowInteractor: GetNewChatMessagesFlowInteractor,
    private val deleteChatMessageInteractor: ChatByIdProvider,
    private val getCurrentUserInfoInteractor: GetCurrentUserInfoInteractor,
    private val setChatMessageReadStatusInteractor: ChatPairSearcher,
    private val getNativeBannerAdInteractor: GetAdsDetailsUseCase,
    private val getAABannerAdInteractor: GetAABannerAdInteractor,
    private val complaintsInteractor: ComplaintsInteractor,
    private val chatMessageHelper: MessageIndexFinder,
    private val temporaryBanUserInteractor: TemporaryBanUserInteractor,
    private val permanentlyBanUserInteractor: PermanentlyBanUserInteractor,
    private val chatAnalyticsTracker: ChatAnalyticsTracker,
    private val eventMediator: EventMediator,
) : ViewModel(), ContainerHost<ChatScreenState, ChatViewEvent> {
    /**
     * Initial chatId comes from argChatId and may be empty until reload applies chat info;
     * onCreate runs once when the container is created, before any load.
     */
    override val container: Container<ChatScreenState, ChatViewEvent> = container(
        ChatScreenState(
            chatId = argChatId,
            renderState = ChatRenderState(showTopBar = showTopBar),
            targetFirstLoadAnchorId = argMessageId,
        ),
        onCreate = {
            applyWelcomeMessage()
        }
    )

    /**
     * Holds the delayed scroll posted after a successful send; notifyMessageReceivedWithDelay
     * cancels it so a stale ScrollToLatestMessage does not follow the new-message event.
     */
    private var scrollJob: Job? = null

    /**
     * Holds the collector of live messages; it is cancelled before each new subscription so
     * repeated reloads do not leave two collectors adding the same message twice.
     */
    private var newMessagesJob: Job? = null

    private fun applyWelcomeMessage() = intent {
        // Applied from onCreate with the entity id, so it runs before reload.
        reduce { chatStateReducer.setEntityError(state, argEntityId) }
    }

    /**
     * Id used for analytics only: argChatId when non-empty, otherwise argEntityId; for example
     * argChatId "" and argEntityId "e7" give "e7".
     */
    private fun getChatId() = if (argChatId.isEmpty()) argEntityId else argChatId

    /**
     * forceReload bypasses the keep-loaded check, forceToLatest is handed to setChatInfo, and a
     * non-null anchorId asks the server for the page around that message and is passed on to
     * applyChatSnapshot.
     */
    private fun reload(forceReload: Boolean = false, forceToLatest: Boolean = false, anchorId: String? = null) = intent {
        // With nothing loaded, the list is reset first so the screen shows the reset state while
        // user info is fetched.
        if (state.messages.isEmpty()) {
            reduce { chatStateReducer.resetMessages(state) }
        }
        // User info is fetched on every reload; on failure nothing is reduced, so currentUserId
        // keeps its previous value for the check below.
        getCurrentUserInfoInteractor
            .execute()
            .onSuccessSuspend {
                reduce { chatStateReducer.applyUserInfo(state, it) }
            }
        // Messages already loaded for the current user are kept unless a reload is forced
        if (!forceReload
            && state.messages.isNotEmpty()
            && state.dataLoadedUserId == state.currentUserId
        ) return@intent
        // Past the check, old messages are dropped before the load chain starts.
        reduce { chatStateReducer.resetMessages(state) }

        // Each flatMapSuspend runs only after the previous step succeeded, so the steps run
        // strictly in order and a failure skips everything up to recover.
        getChatRoomInteractor
            .execute(argChatId, argEntityId)
            .onSuccessSuspend {
                reduce { chatStateReducer.setChatInfo(state, it, forceToLatest) }
            }.flatMapSuspend {
                // With ads disabled the step yields success(null) instead of failing, so the chain
                // continues and the reducer receives a null model.
                if (showBannerAds) getNativeBannerAdInteractor.execute() else success(null)
            }.onSuccessSuspend {
                reduce { chatStateReducer.applyAdPlacement(state, it) }
            }.flatMapSuspend {
                if (showBannerAds) getAABannerAdInteractor.execute() else success(null)
            }.onSuccessSuspend {
                reduce { chatStateReducer.setAdModel(state, it) }
            }.recover {
                // Replaces any error from the membership or ad steps with success(Unit), so
                // messages are still requested when those steps fail.
                success(Unit)
            }.flatMapSuspend {
                // state is read after the reductions above, so chatId here is the value left by
                // setChatInfo, not necessarily argChatId.
                getChatMessagesInteractor.execute(
                    GetChatMessagesIntent(
                        chatId = state.chatId,
                        targetMessageId = anchorId,
                    )
                )
            }.onSuccessSuspend {
                // The snapshot is applied before the unread event and the subscription, so live
                // messages are added on top of the loaded page.
                reduce { chatStateReducer.applyChatSnapshot(state, it, anchorId) }
                sendChatUnreadStatusForEntityChat(false)
                subscribeOnNewMessages()
            }.onErrorSuspend {
                // Reached only when the message request fails, because earlier errors were turned
                // into success by recover.
                reduce { chatStateReducer.setSendError(state) }
            }
    }

    private fun subscribeOnNewMessages() = intent {
        // The refreshing state is set before the old collector is cancelled and the new one
        // starts.
        reduce { chatStateReducer.setRefreshing(state) }
        newMessagesJob?.cancel()
        newMessagesJob = launchInScope {
            getNewChatMessagesFlowInteractor
                .execute(state.chatId)
                .collect { message ->
                    reduce { chatStateReducer.addNewMessage(state, message) }
                    // Each message is added to state first; the event then reports whether the
                    // current user wrote it.
                    notifyMessageReceivedWithDelay(message)
                }
        }
    }

    fun onInputChanged(text: String) = intent {
        reduce { chatStateReducer.setInputText(state, text) }
        // The reducer sets showInputError from the new text, so every keystroke while over the
        // limit tracks the event again.
        if (state.renderState.inputState.showInputError) {
            chatAnalyticsTracker.trackMaxSymbLimitReached(getChatId())
        }
    }

    fun onInputClick() = intent {
        chatAnalyticsTracker.trackWriteOnChat(getChatId())
    }

    fun onSendClick() = intent {
        // Analytics fires before the auth check, so a send attempt by a signed-out user is tracked
        // too.
        with(state.renderState.inputState) {
            if (quoteMessageId.isNotEmpty()) {
                chatAnalyticsTracker.trackSendReply(getChatId(), quoteMessageId)
            } else {
                chatAnalyticsTracker.trackSendComment(getChatId())
            }
        }
        // An empty currentUserId means no signed-in user; the auth screen opens and the input text
        // is left untouched.
        if (state.currentUserId.isEmpty()) {
            navigator.showAuthScreen(true)
            return@intent
        }
        // The input is marked as sent before the request; the text is trimmed and an empty quote
        // id is sent as null.
        reduce { chatStateReducer.setInputSent(state) }
        sendChatMessageInteractor
            .execute(
                ChatRequest(
                    chatId = state.chatId,
                    message = state.renderState.inputState.inputText.trim(),
                    referenceMessageId = state.renderState.inputState.quoteMessageId.ifEmpty { null }
                )
            ).onSuccessSuspend {
                reduce { chatStateReducer.setInputSuccess(state) }
                scrollToNewMessageAfterSentWithDelayOptional()
            }.onErrorSuspend {
                // Any send failure is shown as the blocked state.
                reduce { chatStateReducer.setBlocked(state) }
            }
    }

    /**
     * Waits 300 ms before scrolling; the job is stored so an incoming message can cancel it.
     */
    private fun scrollToNewMessageAfterSentWithDelayOptional() = intent {
        scrollJob = launchInScope {
            delay(300)
            postSideEffect(ChatViewEvent.ScrollToLatestMessage.INSTANCE)
        }
    }

    private fun sendChatUnreadStatusForEntityChat(hasUnreadMessages: Boolean) = intent {
        // Published only when the chat belongs to an entity and a user is signed in; reload sends
        // false after the first page loads.
        if (argEntityId.isNotEmpty() && state.currentUserId.isNotEmpty()) {
            eventMediator.publish(
                BooleanEvent(
                    key = "unread_chat_status_for_match",
                    value = EntityChatUnreadStatusModel(
                        entityId = argEntityId,
                        hasUnreadMessages = hasUnreadMessages,
                    )
                )
            )
        }
    }

    fun onQuoteCloseClick() = intent {
        chatAnalyticsTracker.trackCancelReply(getChatId(), state.renderState.inputState.quoteMessageId)
        reduce { chatStateReducer.clearInput(state) }
    }

    fun onChatEmptyShow() = intent {
        chatAnalyticsTracker.trackNoChats(getChatId())
    }

    fun onChatPause() = intent {
        // Listeners are told first that the chat is hidden, then the reducer clears its flags.
        notifyChatVisibleChanges(false)
        reduce { chatStateReducer.resetFlags(state) }
    }

    fun onChatResume() = intent {
        // The second argument is true when the top bar is hidden.
        chatAnalyticsTracker.trackChatScreen(getChatId(), !state.renderState.showTopBar)
        notifyChatVisibleChanges(true)
        reduce { chatStateReducer.setProcessing(state) }
    }

    private fun notifyChatVisibleChanges(visible: Boolean) = intent {
        eventMediator.publish(
            BooleanEvent(
                key = "chat_screen_visibility_toggle",
                value = ChatVisibilityToggleModel(
                    chatId = state.chatId,
                    visible = visible,
                )
            )
        )
    }

    /**
     * An out-of-range position yields null from getOrNull and does nothing; only unread messages
     * trigger the read-status call.
     */
    fun onPositionBind(position: Int) = intent {
        state.messages
            .getOrNull(position)
            ?.takeIf { !it.isRead }
            ?.let { setMessageReadStatus(it) }
    }

    fun onBackClick() = intent {
        navigator.goBack()
    }

    fun onMessageMenuClick(messageId: String) = intent {
        chatAnalyticsTracker.trackToMoreActions(getChatId(), messageId)
    }

    fun onReplyClick(id: String) = intent {
        reduce { chatStateReducer.setMessageEditing(state, id) }
    }

    fun onDeleteClick(id: String) = intent {
        chatAnalyticsTracker.trackDeleteComment(getChatId(), id)
        deleteChatMessageInteractor
            .execute(id)
            .onSuccessSuspend {
                reduce { chatStateReducer.deleteMessage(state, id) }
            }.onErrorSuspend {
                postSideEffect(ChatViewEvent.ShowDeleteMessageError.INSTANCE)
            }
    }

    fun onReportClick(id: String, reason: String) = intent {
        chatAnalyticsTracker.trackSendComplain(getChatId(), id)
        complaintsInteractor.makeComplaint(
            contentId = id,
            contentType = ContentType.CHAT_MESSAGE,
            parentId = state.chatId,
            commentParentContentType = ContentType.CHAT,
            message = reason
        )
            .onSuccessSuspend {
                postSideEffect(ChatViewEvent.ShowReportSent.INSTANCE)
            }.onErrorSuspend {
                postSideEffect(ChatViewEvent.ShowReportError.INSTANCE)
            }
    }

    private fun setMessageReadStatus(message: ChatMessageModel) = intent {
        // The message timestamp is stored before the read status is sent; the result of that call
        // is not checked.
        reduce { chatStateReducer.setTimestamp(state, message.dateMs) }
        setChatMessageReadStatusInteractor.execute(state.chatId, message.id)
    }

    fun onPremiumClick() = intent {
        navigator.showSubscriptionScreen()
    }

    fun onReloadRetry() = intent {
        // A retry forces the reload; an empty stored anchor is passed as null, meaning no target
        // message.
        reload(forceReload = true, anchorId = state.targetFirstLoadAnchorId.ifEmpty { null })
    }

    fun onScreenRenderStarted() = intent {
        reload(anchorId = state.targetFirstLoadAnchorId.ifEmpty { null })
    }

    fun onPageLoadRetryClick(position: ChatPageErrorUIModel.Position) = intent {
        // TAIL loads the previous page, any other position the next page.
        if (position == ChatPageErrorUIModel.Position.TAIL) loadPrevious(this) else loadNext(this)
    }

    /**
     * Takes the caller's syntax so the load runs inside the caller's intent, not as a separate
     * intent.
     */
    private suspend fun loadNext(syntax: SimpleSyntax<ChatScreenState, ChatViewEvent>) {
        with(syntax) {
            reduce { chatStateReducer.setLoadingState(state) }
            getChatMessagesInteractor
                .execute(
                    GetChatMessagesIntent(
                        chatId = state.chatId,
                        cursor = state.pagingCursorNext,
                        pagingDirection = GetChatMessagesIntent.PagingDirection.NEXT,
                    )
                ).onSuccessSuspend {
                    reduce { chatStateReducer.applyLoadedMessages(state, it) }
                }.onErrorSuspend {
                    reduce { chatStateReducer.setLoadError(state) }
                }
        }
    }

    /**
     * Mirrors loadNext with the previous cursor and direction, using its own loading, result and
     * error reductions.
     */
    private suspend fun loadPrevious(syntax: SimpleSyntax<ChatScreenState, ChatViewEvent>) {
        with(syntax) {
            reduce { chatStateReducer.setPageLoading(state) }
            getChatMessagesInteractor
                .execute(
                    GetChatMessagesIntent(
                        chatId = state.chatId,
                        cursor = state.pagingCursorPrev,
                        pagingDirection = GetChatMessagesIntent.PagingDirection.PREVIOUS,
                    )
                ).onSuccessSuspend {
                    reduce { chatStateReducer.applyOlderMessages(state, it) }
                }.onErrorSuspend {
                    reduce { chatStateReducer.setPageError(state) }
                }
        }
    }

    fun onScrollToLatestMessageClick() = intent {
        chatAnalyticsTracker.trackToLatestComments(getChatId())
        // hasNext means newer pages are not loaded, so the latest message cannot be reached by
        // scrolling and a forced reload to latest is done instead.
        if (state.hasNext) reload(forceReload = true, forceToLatest = true) else postSideEffect(ChatViewEvent.ScrollToLatestMessage.INSTANCE)
    }

    fun onTempBanClick(userId: String) = intent {
        // The ban ends three days from now in epoch seconds; success gives no feedback, only
        // failure posts an error.
        val expDate = DateFormatter.getEpochSecondsAfterDays(days = 3)
        temporaryBanUserInteractor
            .execute(
                id = userId,
                until = expDate,
            )
            .onErrorSuspend { postSideEffect(ChatViewEvent.ShowUnknownError.INSTANCE) }
    }

    fun onPermanentBanClick(userId: String) = intent {
        permanentlyBanUserInteractor
            .execute(id = userId)
            .onErrorSuspend { postSideEffect(ChatViewEvent.ShowUnknownError.INSTANCE) }
    }

    fun onUnreadMessageSeparatorShow() = intent {
        chatAnalyticsTracker.trackUnreadComments(getChatId())
    }

    fun onQuotedMessageClick(id: String) = intent {
        // -1 means the quoted message is not in the loaded render state, so the chat is reloaded
        // around that message instead.
        val position = chatMessageHelper.findMessageIndex(id, state.renderState)
        with(position) {
            if (this != -1) {
                postSideEffect(ChatViewEvent.ScrollToPosition(this, true))
            } else {
                reload(forceReload = true, forceToLatest = true, anchorId = id)
            }
        }
    }

    fun onAuthorClick(userId: String) = intent {
        navigator.showProfileScreen(userId)
    }

    fun onLinkClick(url: String) = intent {
        navigator.showWebScreen(url)
    }

    fun onSavedScrollStateRestore() = intent {
        reduce { chatStateReducer.clearSelection(state) }
    }

    fun onScrollToStart() = intent {
        // Loads only while newer pages remain and no next-page load is running, so repeated scroll
        // callbacks do not start duplicate requests.
        if (state.hasNext && state.loadingState.loadingNext == LoadUIStateType.NONE) {
            loadNext(this)
        }
    }

    fun onScrollToEnd() = intent {
        // The same guard for older pages, using hasPrevious and loadingPrevious.
        if (state.hasPrevious && state.loadingState.loadingPrevious == LoadUIStateType.NONE) {
            loadPrevious(this)
        }
    }

    fun saveScrollPosition(startPosition: Int, offset: Int) = intent {
        reduce { chatStateReducer.setScrollPosition(state, startPosition, offset) }
    }

    private fun notifyMessageReceivedWithDelay(message: ChatMessageModel) = intent {
        // Cancels any pending post-send scroll so only the new-message event drives scrolling,
        // then waits 50 ms before posting it.
        scrollJob?.cancel()
        scrollJob = null
        delay(50)
        postSideEffect(ChatViewEvent.NewMessageReceived(message.author.id == state.currentUserId))
    }
}
