package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.valvorix.common.common_models.domain.chat.ChatMessageModel
import com.valvorix.common.common_models.domain.chat.ChatModel
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.core.core_network.ChatLastMessageSubscription
import com.valvorix.core.core_network.ChatMessagesByAnchorIdQuery
import com.valvorix.core.core_network.DeleteChatMessageMutation
import com.valvorix.core.core_network.GetChatMessagesQuery
import com.valvorix.core.core_network.GetChatRoomByEntityIdQuery
import com.valvorix.core.core_network.GetChatRoomQuery
import com.valvorix.core.core_network.GetChatsQuery
import com.valvorix.core.core_network.SendChatMessageMutation
import com.valvorix.core.core_network.SetChatMessageViewMutation
import com.valvorix.core.core_network.fragment.ChatMessageFragment
import com.valvorix.core.core_network.fragment.PaginationByCursorFragment
import com.valvorix.core.core_network.mapper.ChatMapper
import com.valvorix.core.core_network.mapper.ChatMessagesMapper
import com.valvorix.core.core_network.models.chats.ChatFeedData
import com.valvorix.core.core_network.models.chats.ChatPageResponse
import com.valvorix.core.core_network.models.chats.ChatRequest
import com.valvorix.core.core_network.models.chats.GetChatMessagesIntent
import com.valvorix.core.core_network.source.ChatSource
import com.valvorix.core.core_network.type.HistoryMessagesInput
import com.valvorix.core.core_network.type.MiddleMessagesInput
import com.valvorix.core.core_network.type.PaginationByCursorInput
import com.valvorix.core.core_network.type.PaginationInput
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/**
 * Chat rooms and their messages; new messages of a room come through the chat web socket. A
 * response without the operation's result throws an EmptyServerDataException named after it.
 */
class ChatsNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val chatMapper: ChatMapper,
    private val chatMessagesMapper: ChatMessagesMapper,
) : ChatSource {

    /** The app's chat rooms. */
    override suspend fun leaveChat(appName: String): ChatFeedData {
        val chats = apolloClient.query(GetChatsQuery(appName = appName)).execute()
            .data?.chatQueries?.chatroomList ?: throw EmptyServerDataException("GetChatsQuery")
        return chatMapper.mapChats(chats)
    }

    /** Sends a message, as a reply when the request names the message it refers to. */
    override suspend fun createChat(chatRequest: ChatRequest) {
        apolloClient.mutation(
            SendChatMessageMutation(
                chatId = chatRequest.chatId,
                text = chatRequest.message,
                relatedMessageId = Optional.presentIfNotNull(chatRequest.referenceMessageId),
            )
        ).execute().data?.chatMutations ?: throw EmptyServerDataException("SendChatMessageMutation")
    }

    /** Marks messageId as the last message the user has seen in the room. */
    override suspend fun sendChatMessage(chatId: String, messageId: String) {
        apolloClient.mutation(SetChatMessageViewMutation(chatId = chatId, messageId = messageId)).execute()
            .data?.chatMutations ?: throw EmptyServerDataException("SetChatMessageViewMutation")
    }

    /**
     * With a target message, the page around it; otherwise the page after (NEXT) or before
     * (PREVIOUS) the cursor, or the latest page when there is no cursor. hasMore tells whether
     * there is more in the direction loaded (newer for NEXT and the first page, older for
     * PREVIOUS); the previous cursor stays empty when there is nothing older.
     */
    override suspend fun loadChatMessages(intent: GetChatMessagesIntent): ChatPageResponse {
        val targetMessageId = intent.targetMessageId
        return if (targetMessageId != null) {
            val messages = apolloClient.query(
                ChatMessagesByAnchorIdQuery(
                    MiddleMessagesInput(
                        id = targetMessageId,
                        chatId = intent.chatId,
                        afterCount = PAGE_SIZE / 2,
                        beforeCount = PAGE_SIZE / 2,
                    )
                )
            ).execute().data?.chatQueries?.middleMessages
                ?: throw EmptyServerDataException("ChatMessagesByAnchorIdQuery")
            toPage(messages.items.map { it.chatMessageFragment }, messages.pagination?.paginationByCursorFragment, intent)
        } else {
            val byCursor = when (intent.pagingDirection) {
                GetChatMessagesIntent.PagingDirection.NEXT -> PaginationByCursorInput(
                    after = Optional.presentIfNotNull(intent.cursor),
                    first = Optional.present(PAGE_SIZE),
                )
                GetChatMessagesIntent.PagingDirection.PREVIOUS -> PaginationByCursorInput(
                    before = Optional.presentIfNotNull(intent.cursor),
                    last = Optional.present(PAGE_SIZE),
                )
                null -> PaginationByCursorInput(last = Optional.present(PAGE_SIZE))
            }
            val messages = apolloClient.query(
                GetChatMessagesQuery(
                    HistoryMessagesInput(
                        chatId = intent.chatId,
                        pagination = Optional.present(PaginationInput(byCursor = Optional.present(byCursor))),
                    )
                )
            ).execute().data?.chatQueries?.historyMessages
                ?: throw EmptyServerDataException("GetChatMessagesQuery")
            toPage(messages.items.map { it.chatMessageFragment }, messages.pagination?.paginationByCursorFragment, intent)
        }
    }

    /** The room's new messages, from the chat web socket. */
    override fun loadChatUsers(chatId: String): Flow<ChatMessageModel> =
        apolloClient.subscription(ChatLastMessageSubscription(chatId = chatId)).toFlow()
            .mapNotNull { response ->
                response.data?.chatLastMessage?.message?.chatMessageFragment?.let(chatMessagesMapper::mapMessage)
            }

    /** The room of a match or other entity when entityId is set, else the room chatId. */
    override suspend fun updateChatSettings(chatId: String, entityId: String): ChatModel {
        val room = if (entityId.isNotEmpty()) {
            apolloClient.query(GetChatRoomByEntityIdQuery(entityId = entityId)).execute()
                .data?.chatQueries?.getChatroomByEntityID?.chatRoomFragment
                ?: throw EmptyServerDataException("GetChatRoomByEntityIdQuery")
        } else {
            apolloClient.query(GetChatRoomQuery(id = chatId)).execute()
                .data?.chatQueries?.getChatroom?.chatRoomFragment
                ?: throw EmptyServerDataException("GetChatRoomQuery")
        }
        return chatMapper.mapChat(room)
    }

    /** Deletes one message. */
    override suspend fun removeChat(messageId: String) {
        apolloClient.mutation(DeleteChatMessageMutation(messageId = messageId)).execute()
            .data?.chatMutations ?: throw EmptyServerDataException("DeleteChatMessageMutation")
    }

    private fun toPage(
        items: List<ChatMessageFragment>,
        pagination: PaginationByCursorFragment?,
        intent: GetChatMessagesIntent,
    ) = ChatPageResponse(
        // The server pages oldest first (its cursors run that way); the screen keeps newest first.
        messages = items.asReversed().map(chatMessagesMapper::mapMessage),
        hasMore = when (intent.pagingDirection) {
            GetChatMessagesIntent.PagingDirection.PREVIOUS -> pagination?.hasPrevPage ?: false
            else -> pagination?.hasNextPage ?: false
        },
        pagingCursorNext = pagination?.endCursor.orEmpty(),
        pagingCursorPrev = pagination?.takeIf { it.hasPrevPage }?.startCursor.orEmpty(),
    )

    private companion object {
        const val PAGE_SIZE = 20
    }
}
