/*
 * Holds the immutable state of a chat screen: its messages, loading and ads sub-states, paging
 * cursors in both directions, read-position markers, and the current user's id and roles.
 */
package com.valvorix.feature_chat.presentation.screen.chat.state

import com.valvorix.common.common_models.domain.chat.ChatMessageModel
import com.valvorix.common.common_models.domain.user.UserRole

/**
 * Every field has a default, so ChatScreenState() gives an empty, hidden chat that still marks
 * more pages as available in both directions; as a data class, it is updated by copy.
 */
data class ChatScreenState(
    val chatId: String = "",
    val renderState: ChatRenderState = ChatRenderState(),

    val isChatVisible: Boolean = false,
    val messages: List<ChatMessageModel> = listOf(),
    val loadingState: ChatLoadingState = ChatLoadingState(),
    val adsState: AdsState = AdsState(),
    val wasAnyUnreadOnReload: Boolean = false,
    val hasPrevious: Boolean = true,
    val hasNext: Boolean = true,
    val firstUnreadMessageOnReload: String = "",
    val currentUserId: String = "",
    val currentUserRoles: Set<UserRole> = emptySet(),
    val lastReadMessageCreatedMs: Long = 0L,
    val pagingCursorNext: String = "",
    val pagingCursorPrev: String = "",
    val targetFirstLoadAnchorId: String = "",
    val subscribedOnNewMessages: Boolean = false,
    val dataLoadedUserId: String = "",
)
