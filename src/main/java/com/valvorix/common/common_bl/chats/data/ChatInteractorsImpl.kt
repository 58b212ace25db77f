/*
 * Implements the chat interactors over a ChatsRepository that ChatsComponent builds once and
 * shares. All but one forward a single call and return the repository's result as it is. The
 * unread check adds logic: it fetches the chat feed for the app's name and maps it to a Boolean.
 */
package com.valvorix.common.common_bl.chats.data

import com.valvorix.common.common_bl.chats.domen.ChatByIdProvider
import com.valvorix.common.common_bl.chats.domen.ChatLookup
import com.valvorix.common.common_bl.chats.domen.ChatMembershipLoader
import com.valvorix.common.common_bl.chats.domen.ChatPairSearcher
import com.valvorix.common.common_bl.chats.domen.ChatRequestSender
import com.valvorix.common.common_bl.chats.domen.ChatsRepository
import com.valvorix.common.common_bl.chats.domen.CheckUserHasUnreadMessagesInAllChatsInteractor
import com.valvorix.common.common_bl.chats.domen.GetChatMessagesInteractor
import com.valvorix.common.common_bl.chats.domen.GetNewChatMessagesFlowInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.result_api.map
import com.valvorix.core.core_network.models.chats.ChatRequest
import com.valvorix.core.core_network.models.chats.GetChatMessagesIntent

class ChatLookupImpl(private val repository: ChatsRepository) : ChatLookup {
    override suspend fun execute(appName: String) = repository.getChats(appName)
}

class ChatMembershipLoaderImpl(private val repository: ChatsRepository) : ChatMembershipLoader {
    override suspend fun execute(chatId: String, entityId: String) = repository.getChatRoom(chatId, entityId)
}

class GetChatMessagesInteractorImpl(private val repository: ChatsRepository) : GetChatMessagesInteractor {
    override suspend fun execute(intent: GetChatMessagesIntent) = repository.getChatMessages(intent)
}

class ChatRequestSenderImpl(private val repository: ChatsRepository) : ChatRequestSender {
    override suspend fun execute(request: ChatRequest) = repository.sendChatMessage(request)
}

class GetNewChatMessagesFlowInteractorImpl(private val repository: ChatsRepository) : GetNewChatMessagesFlowInteractor {
    /**
     * Suspends only to obtain the Flow from the repository; the messages are read by whoever
     * collects it.
     */
    override suspend fun execute(chatId: String) = repository.getLastChatMessageFlow(chatId)
}

class ChatByIdProviderImpl(private val repository: ChatsRepository) : ChatByIdProvider {
    /**
     * Deletes the message with this id by forwarding to deleteChatMessage.
     */
    override suspend fun execute(messageId: String) = repository.deleteChatMessage(messageId)
}

class ChatPairSearcherImpl(private val repository: ChatsRepository) : ChatPairSearcher {
    /**
     * Marks the chat read up to the given message by forwarding to setChatMessageReadStatus.
     */
    override suspend fun execute(chatId: String, messageId: String) = repository.setChatMessageReadStatus(chatId, messageId)
}

/** True when a chat of this app has an unread last message (a chat without messages counts as read), as the chat feed tells. */
class CheckUserHasUnreadMessagesInAllChatsInteractorImpl(
    private val repository: ChatsRepository,
    private val appTypeHolder: AppTypeHolder,
) : CheckUserHasUnreadMessagesInAllChatsInteractor {
    /**
     * The app name comes from the AppTypeHolder, and any() stops at the first match. A feed whose
     * last messages are read, missing and unread gives true at the third chat. An empty chat list
     * gives false, and only an isRead that is exactly false counts.
     */
    override suspend fun execute(): Result2<Boolean> =
        repository.getChats(appTypeHolder.getAppName()).map { feed -> feed.chats.any { it.lastMessage?.isRead == false } }
}
