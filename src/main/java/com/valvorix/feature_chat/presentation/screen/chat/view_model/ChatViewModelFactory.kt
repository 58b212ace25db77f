/*
 * Builds the chat screen's view model from navigation arguments and injected dependencies. create
 * reads two display flags and three ids from the default-args bundle in CreationExtras, and fills
 * any that are missing with false or an empty string. It then calls get() on each Provider at that
 * moment and passes the results to the ChatViewModel constructor. Whether the chat is tied to a
 * match is worked out from the match id, not passed in.
 */
package com.valvorix.feature_chat.presentation.screen.chat.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.ads.domain.GetAABannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetAdsDetailsUseCase
import com.valvorix.common.common_bl.chats.domen.ChatByIdProvider
import com.valvorix.common.common_bl.chats.domen.GetChatMessagesInteractor
import com.valvorix.common.common_bl.chats.domen.ChatMembershipLoader
import com.valvorix.common.common_bl.chats.domen.GetNewChatMessagesFlowInteractor
import com.valvorix.common.common_bl.chats.domen.ChatRequestSender
import com.valvorix.common.common_bl.chats.domen.ChatPairSearcher
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.feature_chat.domain.analytics.ChatAnalyticsTracker
import com.valvorix.feature_chat.presentation.screen.chat.state.ChatStateReducer
import com.valvorix.feature_chat.presentation.screen.chat.tool.MessageIndexFinder
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor

import javax.inject.Inject
import javax.inject.Provider

/**
 * Holds Providers rather than instances, so nothing is resolved until the framework asks for a
 * view model.
 */
internal class ChatViewModelFactory @Inject constructor(
    private val appNavigator: Provider<NavigationRouter>,
    private val eventMediator: Provider<EventMediator>,
    private val chatStateReducer: Provider<ChatStateReducer>,
    private val getChatRoomInteractor: Provider<ChatMembershipLoader>,
    private val getChatMessagesInteractor: Provider<GetChatMessagesInteractor>,
    private val sendChatMessageInteractor: Provider<ChatRequestSender>,
    private val getNewChatMessagesFlowInteractor: Provider<GetNewChatMessagesFlowInteractor>,
    private val deleteChatMessageInteractor: Provider<ChatByIdProvider>,
    private val getCurrentUserInfoInteractor: Provider<GetCurrentUserInfoInteractor>,
    private val setChatMessageReadStatusInteractor: Provider<ChatPairSearcher>,
    private val getNativeBannerAdInteractor: Provider<GetAdsDetailsUseCase>,
    private val getAABannerAdInteractor: Provider<GetAABannerAdInteractor>,
    private val complaintsInteractor: Provider<ComplaintsInteractor>,
    private val temporaryBanUserInteractor: Provider<TemporaryBanUserInteractor>,
    private val permanentlyBanUserInteractor: Provider<PermanentlyBanUserInteractor>,
    private val chatMessageHelper: Provider<MessageIndexFinder>,
    private val chatAnalyticsTracker: Provider<ChatAnalyticsTracker>,
) : ViewModelProvider.Factory {
    /**
     * The unchecked cast of the result to T holds only because the require on the first line of
     * create rejects every other model class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Any other class fails here with IllegalArgumentException, so this factory can build only
        // ChatViewModel.
        require(modelClass == ChatViewModel::class.java)
        // This is null when the screen was opened without arguments, and then every value below
        // falls back to its default.
        val bundle = extras[DEFAULT_ARGS_KEY]
        // The keys must match exactly, including case, the keys the caller put into the bundle. A
        // missing boolean key reads as false here as well.
        val showTopBar = bundle?.getBoolean("ARG_SHOW_TOP_BAR") ?: false
        val showBannerAds = bundle?.getBoolean("ARG_SHOW_BANNER_ADS") ?: false
        // getString gives null for a missing key, and the elvis turns that into an empty string,
        // so ChatViewModel never receives a null id.
        val chatId = bundle?.getString("arg_chat_id") ?: ""
        // The match id decides isEntityChat below: "m1" gives true, while a missing key gives ""
        // and so false.
        val matchId = bundle?.getString("arg_match_id") ?: ""
        // The message id carried from a push notification; it is empty when the screen was not
        // opened from one.
        val messageIdFromPush = bundle?.getString("arg_message_id") ?: ""
        // Each Provider.get() runs once per create call. Whether that yields a new object or a
        // shared one depends on how each binding is scoped.
        return ChatViewModel(
            showTopBar = showTopBar,
            showBannerAds = showBannerAds,
            isEntityChat = matchId.isNotEmpty(),
            argChatId = chatId,
            argEntityId = matchId,
            argMessageId = messageIdFromPush,
            chatStateReducer = chatStateReducer.get(),
            navigator = appNavigator.get(),
            getChatRoomInteractor = getChatRoomInteractor.get(),
            getChatMessagesInteractor = getChatMessagesInteractor.get(),
            sendChatMessageInteractor = sendChatMessageInteractor.get(),
            getNewChatMessagesFlowInteractor = getNewChatMessagesFlowInteractor.get(),
            deleteChatMessageInteractor = deleteChatMessageInteractor.get(),
            getCurrentUserInfoInteractor = getCurrentUserInfoInteractor.get(),
            setChatMessageReadStatusInteractor = setChatMessageReadStatusInteractor.get(),
            getNativeBannerAdInteractor = getNativeBannerAdInteractor.get(),
            getAABannerAdInteractor = getAABannerAdInteractor.get(),
            complaintsInteractor = complaintsInteractor.get(),
            chatMessageHelper = chatMessageHelper.get(),
            temporaryBanUserInteractor = temporaryBanUserInteractor.get(),
            permanentlyBanUserInteractor = permanentlyBanUserInteractor.get(),
            chatAnalyticsTracker = chatAnalyticsTracker.get(),
            eventMediator = eventMediator.get(),
        ) as T
    }
}
