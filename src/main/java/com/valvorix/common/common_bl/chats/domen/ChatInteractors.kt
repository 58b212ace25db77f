package com.valvorix.common.common_bl.chats.domen

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.chat.ChatMessageModel
import com.valvorix.common.common_models.domain.chat.ChatModel
import com.valvorix.core.core_network.models.chats.ChatFeedData
import com.valvorix.core.core_network.models.chats.ChatPageResponse
import com.valvorix.core.core_network.models.chats.ChatRequest
import com.valvorix.core.core_network.models.chats.GetChatMessagesIntent
import kotlinx.coroutines.flow.Flow

/** The chat feed: the app's chat rooms. */
interface ChatLookup {
    suspend fun execute(appName: String): Result2<ChatFeedData>
}

/** A chat room by its id, or by the entity (match, tag) it belongs to. */
interface ChatMembershipLoader {
    suspend fun execute(chatId: String, entityId: String): Result2<ChatModel>
}

interface GetChatMessagesInteractor {
    suspend fun execute(intent: GetChatMessagesIntent): Result2<ChatPageResponse>
}

/** Sends a message (or a reply) to a chat room. */
interface ChatRequestSender {
    suspend fun execute(request: ChatRequest): Result2<Unit>
}

/** New messages of a chat room as they arrive. */
interface GetNewChatMessagesFlowInteractor {
    suspend fun execute(chatId: String): Flow<ChatMessageModel>
}

/** Deletes a message by its id. */
interface ChatByIdProvider {
    suspend fun execute(messageId: String): Result2<Unit>
}

/** Marks a chat room read up to a message. */
interface ChatPairSearcher {
    suspend fun execute(chatId: String, messageId: String): Result2<Unit>
}
