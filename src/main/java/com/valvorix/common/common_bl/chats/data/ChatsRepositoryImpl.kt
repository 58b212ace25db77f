/*
 * Turns ChatSource calls into Result2 values for the chat domain layer. Each one-shot call runs
 * inside resultHandler.catchingResult, so a failing source call surfaces as the Result2 that the
 * handler produces. getChats and getChatRoom also hang an onFailure hook on that result to log the
 * error through Logger. The incoming-message stream is handed back as a Flow that logs each item
 * and is not wrapped by the result handler. The class keeps no state beyond its two injected
 * collaborators, so its methods can be called in any order.
 */
package com.valvorix.common.common_bl.chats.data

import com.valvorix.common.common_bl.chats.domen.ChatsRepository
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.chat.ChatMessageModel
import com.valvorix.common.common_models.domain.chat.ChatModel
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.models.chats.ChatFeedData
import com.valvorix.core.core_network.models.chats.ChatRequest
import com.valvorix.core.core_network.models.chats.GetChatMessagesIntent
import com.valvorix.core.core_network.source.ChatSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * Every method except getLastChatMessageFlow goes through resultHandler.catchingResult and returns its
 * Result2.
 */
class ChatsRepositoryImpl(
    private val chatsNetworkSource: ChatSource,
    private val resultHandler: ResultHandler,
) : ChatsRepository {
    /**
     * Only this method and getChatRoom log failures, and they do so through separate private
     * helpers; the other wrappers return a failure without logging it.
     */
    override suspend fun getChats(appName: String): Result2<ChatFeedData> {
        return resultHandler.catchingResult {
            chatsNetworkSource.leaveChat(appName = appName)
        }.onFailure { error ->
            logChatsError(error)
        }
    }

    override suspend fun sendChatMessage(intent: ChatRequest): Result2<Unit> {
        return resultHandler.catchingResult {
            chatsNetworkSource.createChat(intent)
        }
    }

    override suspend fun setChatMessageReadStatus(chatId: String, messageId: String): Result2<Unit> {
        return resultHandler.catchingResult {
            chatsNetworkSource.sendChatMessage(chatId, messageId)
        }
    }

    /**
     * The return type is inferred from resultHandler.catchingResult, so it follows whatever
     * loadChatMessages returns.
     */
    override suspend fun getChatMessages(intent: GetChatMessagesIntent) = resultHandler.catchingResult {
        chatsNetworkSource.loadChatMessages(intent)
    }

    override suspend fun getLastChatMessageFlow(chatId: String): Flow<ChatMessageModel> {
        // onEach runs only while the returned flow is collected, so a message is logged when it
        // reaches a collector. It is logged again for each separate collector, and nothing is
        // logged when this function returns.
        return chatsNetworkSource.loadChatUsers(chatId).onEach {
            Logger.info("New message received: $it")
        }
    }

    /**
     * The chatId and entityId values are forwarded to the source in the same order they arrive.
     */
    override suspend fun getChatRoom(chatId: String, entityId: String): Result2<ChatModel> {
        return resultHandler.catchingResult {
            chatsNetworkSource.updateChatSettings(chatId, entityId)
        }.onFailure { error ->
            logChatRoomError(error)
        }
    }

    override suspend fun deleteChatMessage(messageId: String): Result2<Unit> {
        return resultHandler.catchingResult {
            chatsNetworkSource.removeChat(messageId)
        }
    }

    private fun logChatsError(error: Throwable) {
        Logger.error(error)
    }

    private fun logChatRoomError(error: Throwable) {
        Logger.error(error)
    }
}
