package com.valvorix.feature.feature_profile.presentation.screen.discussion.state

import com.valvorix.common.common_models.domain.comments.CommentModel
import com.valvorix.common.common_models.domain.comments.DiscussionMainInfoData
import com.valvorix.common.common_models.domain.comments.ParentContentModel
import com.valvorix.common.common_models.domain.comments.SortType
import com.valvorix.common.common_models.domain.user.UserRole

/**
 * The discussion screen. items are the rows shown (header, sort selector, the first comment and the
 * replies). replyTargetId is the comment being answered or edited (editing when isEditing); the
 * comment a new one answers is shown above the input as parentComment.
 */
data class DiscussionState(
    val items: List<Any> = emptyList(),
    val isLoading: Boolean = true,
    val isPaginationLoading: Boolean = false,
    val canLoadMore: Boolean = false,
    val cursor: String? = null,
    val error: Throwable? = null,
    val mainInfo: DiscussionMainInfoData? = null,
    val parentContent: ParentContentModel? = null,
    val sortType: SortType = SortType.AT_FIRST,
    val replyTargetId: String = "",
    val selectedComment: CommentModel? = null,
    val isEditing: Boolean = false,
    val isAddingComment: Boolean = false,
    val scrollToTop: Boolean = false,
    val expandedCommentIds: Set<String> = emptySet(),
    val currentUserRoles: Set<UserRole> = setOf(UserRole.USER),
    val avatar: String = "",
) {
    /** A new comment answers the chosen one, or else the thread's first comment. */
    val parentComment: CommentModel? get() = selectedComment ?: mainInfo?.initialComment

    val isParentDeleted: Boolean get() = parentComment?.deleted == true

    val isSending: Boolean get() = isAddingComment

    val hasMore: Boolean get() = canLoadMore

    val isLoadingMore: Boolean get() = isPaginationLoading
}
