/*
 * The data layer that the chat interactors forward to. Each one-shot operation returns a Result2,
 * while new messages come as a Flow of ChatMessageModel.
 */
package com.valvorix.common.common_bl.chats.domen

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.chat.ChatMessageModel
import com.valvorix.common.common_models.domain.chat.ChatModel
import com.valvorix.core.core_network.models.chats.ChatFeedData
import com.valvorix.core.core_network.models.chats.ChatPageResponse
import com.valvorix.core.core_network.models.chats.ChatRequest
import com.valvorix.core.core_network.models.chats.GetChatMessagesIntent
import kotlinx.coroutines.flow.Flow

/** The chat rooms of the signed-in user and their messages. */
interface ChatsRepository {
    /**
     * The unread check passes the name from AppTypeHolder here.
     */
    suspend fun getChats(appName: String): Result2<ChatFeedData>
    suspend fun sendChatMessage(intent: ChatRequest): Result2<Unit>
    suspend fun setChatMessageReadStatus(chatId: String, messageId: String): Result2<Unit>
    suspend fun getChatMessages(intent: GetChatMessagesIntent): Result2<ChatPageResponse>
    /**
     * The only member that returns a Flow rather than a Result2.
     */
    suspend fun getLastChatMessageFlow(chatId: String): Flow<ChatMessageModel>
    suspend fun getChatRoom(chatId: String, entityId: String): Result2<ChatModel>
    suspend fun deleteChatMessage(messageId: String): Result2<Unit>
}
