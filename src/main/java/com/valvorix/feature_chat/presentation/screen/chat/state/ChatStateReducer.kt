package com.valvorix.feature_chat.presentation.screen.chat.state

import com.valvorix.common.common_models.domain.ads.AaBannerModel
import com.valvorix.common.common_models.domain.ads.AdCommentChatNativeBannerModel
import com.valvorix.common.common_models.domain.chat.ChatMessageModel
import com.valvorix.common.common_models.domain.chat.ChatModel
import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.mapper.chat.ChatMessagesUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.ListScrollPosition
import com.valvorix.common.common_ui.presentation.ui_model.chat.ChatItem
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.core.core_network.models.chats.ChatPageResponse

internal class ChatStateReducer(
    private val chatMessagesMapper: ChatMessagesUIMapper,
    private val resourceProvider: ResourceManager
) {
    fun setInputText(state: ChatScreenState, text: String): ChatScreenState = state.copy(
        renderState = state.renderState.copy(
            inputState = state.renderState.inputState.copy(
                inputText = text,
                inputErrorText = if (text.length !in 0..1500) {
                    resourceProvider.getString(StringResourceIds.messageTooLongError)
                } else {
                    ""
                },
                showInputError = text.length > 1500,
                showSendButton = text.isNotEmpty()
            )
        )
    )

    fun applyAdPlacement(state: ChatScreenState, nativeBannerModel: AdCommentChatNativeBannerModel?): ChatScreenState =
        state.copy(
            adsState = state.adsState.copy(nativeBannerModel = nativeBannerModel)
        )

    fun setRefreshing(state: ChatScreenState): ChatScreenState =
        state.copy(subscribedOnNewMessages = true)

    fun setInputSent(state: ChatScreenState): ChatScreenState = state.copy(
        renderState = state.renderState.copy(
            inputState = state.renderState.inputState.copy(
                showSendButton = false,
                showSendProgress = true
            )
        )
    )

    fun setBlocked(state: ChatScreenState): ChatScreenState = state.copy(
        renderState = state.renderState.copy(
            inputState = state.renderState.inputState.copy(
                showSendButton = true,
                showSendProgress = false
            )
        )
    )

    fun setInputSuccess(state: ChatScreenState): ChatScreenState = clearInput(
        state.copy(
            renderState = state.renderState.copy(
                inputState = state.renderState.inputState.copy(
                    inputText = "",
                    showSendButton = false,
                    showSendProgress = false
                )
            )
        )
    )

    fun addMessage(state: ChatScreenState, message: ChatMessageModel): ChatScreenState {
        val updatedMessages = if (!containsMessage(message, state) && !state.hasNext) {
            listOf(message) + state.messages
        } else {
            state.messages
        }
        val cleared = clearInput(
            state.copy(
                renderState = state.renderState.copy(
                    inputState = state.renderState.inputState.copy(
                        inputText = "",
                        showSendButton = false,
                        showSendProgress = false
                    )
                ),
                messages = updatedMessages
            )
        )
        return applyMappedMessages(cleared)
    }

    fun addNewMessage(state: ChatScreenState, message: ChatMessageModel): ChatScreenState {
        if (containsMessage(message, state)) return state
        val updatedMessages = listOf(message) + state.messages
        return applyMappedMessages(state.copy(messages = updatedMessages))
    }

    fun deleteMessage(state: ChatScreenState, id: String): ChatScreenState {
        val updatedMessages = state.messages.map {
            if (it.id == id) {
                it.copy(isDeleted = true)
            } else {
                it
            }
        }
        return applyMappedMessages(state.copy(messages = updatedMessages))
    }

    fun setMessageEditing(state: ChatScreenState, id: String): ChatScreenState {
        val message = state.messages.find { it.id == id } ?: return state
        val replyTo = resourceProvider.getString(StringResourceIds.replyToAuthorText, message.author.name)
        return state.copy(
            renderState = state.renderState.copy(
                inputState = state.renderState.inputState.copy(
                    quoteMessageId = message.id,
                    quoteReplyToText = replyTo,
                    quoteMessageText = message.text,
                    showQuoteBlock = true
                )
            )
        )
    }

    fun clearInput(state: ChatScreenState): ChatScreenState {
        return state.copy(
            renderState = state.renderState.copy(
                inputState = state.renderState.inputState.copy(
                    quoteMessageId = "",
                    quoteReplyToText = "",
                    quoteMessageText = "",
                    showQuoteBlock = false
                )
            )
        )
    }

    fun clearSelection(state: ChatScreenState): ChatScreenState = state.copy(
        renderState = state.renderState.copy(savedScrollState = null)
    )

    fun setScrollPosition(state: ChatScreenState, index: Int, offset: Int): ChatScreenState = state.copy(
        renderState = state.renderState.copy(savedScrollState = ListScrollPosition(index, offset))
    )

    fun setChatInfo(state: ChatScreenState, chat: ChatModel, resetUnread: Boolean): ChatScreenState {
        val firstUnread = if (resetUnread) "" else chat.firstUnreadMessage?.id.orEmpty()
        return state.copy(
            chatId = chat.id,
            renderState = state.renderState.copy(title = chat.name),
            firstUnreadMessageOnReload = firstUnread
        )
    }

    fun setLoadingState(state: ChatScreenState): ChatScreenState = state.copy(
        loadingState = state.loadingState.copy(loadingNext = LoadUIStateType.LOADING)
    )

    fun setLoadError(state: ChatScreenState): ChatScreenState = applyMappedMessages(
        state.copy(
            loadingState = state.loadingState.copy(loadingNext = LoadUIStateType.ERROR)
        )
    )

    fun applyLoadedMessages(state: ChatScreenState, data: ChatPageResponse): ChatScreenState {
        val mergedMessages = data.messages + state.messages
        return applyMappedMessages(
            state.copy(
                messages = mergedMessages,
                loadingState = state.loadingState.copy(loadingNext = LoadUIStateType.NONE),
                hasNext = data.hasMore,
                pagingCursorNext = data.pagingCursorNext
            )
        )
    }

    fun setPageLoading(state: ChatScreenState): ChatScreenState = state.copy(
        loadingState = state.loadingState.copy(loadingPrevious = LoadUIStateType.LOADING)
    )

    fun setPageError(state: ChatScreenState): ChatScreenState = applyMappedMessages(
        state.copy(
            loadingState = state.loadingState.copy(loadingPrevious = LoadUIStateType.ERROR)
        )
    )

    fun applyOlderMessages(state: ChatScreenState, data: ChatPageResponse): ChatScreenState {
        val mergedMessages = state.messages + data.messages
        return applyMappedMessages(
            state.copy(
                messages = mergedMessages,
                loadingState = state.loadingState.copy(loadingPrevious = LoadUIStateType.NONE),
                hasPrevious = data.hasMore,
                pagingCursorPrev = data.pagingCursorPrev
            )
        )
    }

    fun resetMessages(state: ChatScreenState): ChatScreenState = applyMappedMessages(
        state.copy(
            renderState = state.renderState.copy(
                showReloading = true,
                showReloadError = false,
                savedScrollState = null
            ),
            messages = emptyList(),
            loadingState = state.loadingState.copy(reloading = LoadUIStateType.LOADING)
        )
    )

    fun applyChatSnapshot(state: ChatScreenState, data: ChatPageResponse, loadAnchorId: String?): ChatScreenState {
        val firstMessage = data.messages.firstOrNull()
        var unreadId = if (firstMessage?.isRead != true) {
            data.messages.find { it.isRead }?.id ?: ""
        } else {
            ""
        }
        // Fall back to the message following the one remembered before the reload
        if (firstMessage?.isRead != true && unreadId.isEmpty()) {
            val unreadIndex = data.messages.indexOfFirst { it.id == state.firstUnreadMessageOnReload }
            unreadId = if (unreadIndex > -1) {
                data.messages.getOrNull(unreadIndex + 1)?.id.orEmpty()
            } else {
                ""
            }
        }
        val adsAnchor = unreadId.ifEmpty { data.messages.firstOrNull()?.id.orEmpty() }
        return applyMappedMessages(
            state.copy(
                renderState = state.renderState.copy(
                    unreadDividerRelatedId = unreadId,
                    adsAnchorId = adsAnchor,
                    loadAnchorId = loadAnchorId.orEmpty(),
                    showReloading = false
                ),
                messages = data.messages,
                loadingState = state.loadingState.copy(reloading = LoadUIStateType.NONE),
                wasAnyUnreadOnReload = data.messages.firstOrNull { !it.isRead } != null,
                hasPrevious = data.pagingCursorPrev.isNotEmpty(),
                hasNext = data.hasMore,
                lastReadMessageCreatedMs = data.messages.lastOrNull { it.isRead }?.dateMs ?: 0L,
                pagingCursorNext = data.pagingCursorNext,
                pagingCursorPrev = data.pagingCursorPrev,
                targetFirstLoadAnchorId = "",
                dataLoadedUserId = state.currentUserId
            )
        )
    }

    fun setSendError(state: ChatScreenState): ChatScreenState = applyMappedMessages(
        state.copy(
            renderState = state.renderState.copy(
                showReloading = false,
                showReloadError = true
            ),
            loadingState = state.loadingState.copy(reloading = LoadUIStateType.ERROR)
        )
    )

    fun applyUserInfo(state: ChatScreenState, userInfo: UserInfoModel): ChatScreenState = applyMappedMessages(
        state.copy(
            renderState = state.renderState.copy(
                inputState = state.renderState.inputState.copy(
                    selfIcon = userInfo.image
                )
            ),
            currentUserId = userInfo.id,
            currentUserRoles = userInfo.userRoles
        )
    )

    fun setAdModel(state: ChatScreenState, aaBannerModel: AaBannerModel?): ChatScreenState = state.copy(
        adsState = state.adsState.copy(aaBannerModel = aaBannerModel)
    )

    fun setEntityError(state: ChatScreenState, entityId: String): ChatScreenState = state.copy(
        renderState = state.renderState.copy(
            emptyChatText = if (entityId.isEmpty()) {
                resourceProvider.getString(StringResourceIds.emptyChatTextGeneral)
            } else {
                resourceProvider.getString(StringResourceIds.emptyChatTextEntity)
            }
        )
    )

    fun resetFlags(state: ChatScreenState): ChatScreenState = state.copy(
        isChatVisible = false
    )

    fun setProcessing(state: ChatScreenState): ChatScreenState = state.copy(
        isChatVisible = true
    )

    fun setTimestamp(state: ChatScreenState, createdMs: Long): ChatScreenState = state.copy(
        lastReadMessageCreatedMs = createdMs
    )

    private fun containsMessage(message: ChatMessageModel, state: ChatScreenState): Boolean =
        message.author.id == state.currentUserId && state.messages.any { it.id == message.id }

    private fun applyMappedMessages(state: ChatScreenState): ChatScreenState {
        val items = chatMessagesMapper.map(
            ChatMessagesUIMapper.ConfigData(
                messages = state.messages,
                unreadDividerRelatedId = state.renderState.unreadDividerRelatedId,
                adsAnchorId = state.renderState.adsAnchorId,
                nativeBannerModel = state.adsState.nativeBannerModel,
                aaBannerModel = state.adsState.aaBannerModel,
                currentUserId = state.currentUserId,
                currentUserRoles = state.currentUserRoles,
                nextLoadUIStateType = state.loadingState.loadingNext,
                prevLoadUIStateType = state.loadingState.loadingPrevious,
                hasNext = state.hasNext,
                hasPrevious = state.hasPrevious
            )
        )
        return state.copy(renderState = state.renderState.copy(items = ChatItemList(items.filterIsInstance<ChatItem>())))
    }
}
