package com.valvorix.common.common_delegates.presentation.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.valvorix.common.common_models.domain.AppBadgeModel
import com.valvorix.common.common_models.domain.admin.AdminAction
import com.valvorix.common.common_models.domain.comments.CommentResponseModel
import com.valvorix.common.common_models.domain.comments.ParentCommentModel
import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_models.domain.vote.VoteResult

// TEMPORARY p10 compile check scaffold, deleted after the check.
object CommentsDelegates {
    private fun d(): AdapterDelegate<List<Any>> = TODO()
    fun commentContentBlocker(onClick: () -> Unit) = d()
    fun commentsTagsFilters(onClick: (Any) -> Unit) = d()
    fun commentsFromOtherApp(onClick: (Any) -> Unit) = d()
    fun loader() = d()
    fun empty() = d()
    fun loadMoreResponses() = d()
    fun responsesPagination(loadMoreResponsesListener: (String) -> Unit) = d()
    fun parentComment(
        openProfileListener: (String) -> Unit,
        replyListener: (ParentCommentModel) -> Unit,
        voteClickListener: (String, VoteRatingModel, VoteResult) -> Unit,
        reportDialogShownListener: (String?) -> Unit,
        onReportClick: (String, String) -> Unit,
        onDeleteCommentClick: (String, Boolean) -> Unit,
        onEditClick: (String, String) -> Unit,
        onCopyCommentClick: (String) -> Unit,
        onAdminCommentMenuClick: (AdminAction) -> Unit,
        commentParentRead: (Boolean?, String) -> Unit = { _, _ -> },
        onShowHiddenCommentClick: (String) -> Unit,
        onCommentAppBadgeClick: (AppBadgeModel?) -> Unit = {},
        onPremiumClick: () -> Unit,
    ) = d()
    fun commentResponse(
        openProfileListener: (String) -> Unit,
        replyListener: (CommentResponseModel) -> Unit,
        voteClickListener: (String, VoteRatingModel, VoteResult) -> Unit,
        expandParentListener: (String) -> Unit,
        onReportClick: (String, String) -> Unit,
        onDeleteClick: (String, Boolean) -> Unit,
        onEditClick: (String, String) -> Unit,
        reportDialogShownListener: (String?) -> Unit,
        commentRead: (Long, Boolean?) -> Unit = { _, _ -> },
        onCopyCommentClick: (String) -> Unit,
        onAdminCommentMenuClick: (AdminAction) -> Unit,
        onShowHiddenCommentClick: (String) -> Unit,
        onCommentAppBadgeClick: (AppBadgeModel?) -> Unit = {},
        onPremiumClick: () -> Unit,
    ) = d()
}
