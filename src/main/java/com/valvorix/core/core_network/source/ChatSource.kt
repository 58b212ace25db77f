/*
 * Declares chat calls that all suspend except one, which returns a Flow of messages to collect
 * over time. Paging goes through GetChatMessagesIntent and answers with a ChatPageResponse that
 * holds cursors.
 */
package com.valvorix.core.core_network.source

import com.valvorix.common.common_models.domain.chat.ChatMessageModel
import com.valvorix.common.common_models.domain.chat.ChatModel
import com.valvorix.core.core_network.models.chats.ChatFeedData
import com.valvorix.core.core_network.models.chats.ChatPageResponse
import com.valvorix.core.core_network.models.chats.ChatRequest
import com.valvorix.core.core_network.models.chats.GetChatMessagesIntent
import kotlinx.coroutines.flow.Flow

/** Chat rooms and their messages (GetChatroomList, GetChatRoom, ChatMessages, SendChatMessage, SetChatMessageView, DeleteChatMessage; new messages through the chat web socket). */
interface ChatSource {
    suspend fun leaveChat(appName: String): ChatFeedData
    suspend fun createChat(chatRequest: ChatRequest)
    suspend fun sendChatMessage(chatId: String, messageId: String)
    /**
     * The returned cursors feed the next intent's cursor field to page onward.
     */
    suspend fun loadChatMessages(intent: GetChatMessagesIntent): ChatPageResponse
    /**
     * Not suspending: the Flow does its work only once collected.
     */
    fun loadChatUsers(chatId: String): Flow<ChatMessageModel>
    suspend fun updateChatSettings(chatId: String, entityId: String): ChatModel
    suspend fun removeChat(messageId: String)
}
