package com.valvorix.feature.feature_profile.presentation.adapter

import androidx.lifecycle.LifecycleOwner
import com.valvorix.common.common_models.domain.admin.AdminAction
import com.valvorix.common.common_models.domain.comments.CommentResponseModel
import com.valvorix.common.common_models.domain.comments.ParentCommentModel
import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommentsDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonDelegates
import com.valvorix.common.common_ui.presentation.ItemDiffCallback
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.feature.feature_profile.presentation.adapter.delegates.ProfileDiscussionDelegates

/**
 * A discussion's rows: the content header, the sort selector, the first comment and the replies,
 * with the ad, loading and error rows. AdapterDelegatesManager asks each delegate in turn whether
 * it takes an item, the ad delegate first. retryClickListener serves only the full-screen error item.
 */
internal class ProfileCommentsAdapter(
    adsDelegatesProvider: AdsDelegateFactory,
    retryClickListener: () -> Unit,
    voteClickListener: (String, VoteRatingModel, VoteResult) -> Unit,
    adShownListener: (String) -> Unit,
    adClickListener: (String) -> Unit,
    openProfileListener: (String) -> Unit,
    replyResponseListener: (CommentResponseModel) -> Unit,
    replyParentListener: (ParentCommentModel) -> Unit,
    expandParentListener: (String) -> Unit,
    commentReportClickListener: (String, String) -> Unit,
    commentEditClick: (String, String) -> Unit,
    commentDeleteClick: (String, Boolean) -> Unit,
    reportDialogShownListener: (String?) -> Unit,
    openContent: (String, String) -> Unit,
    commentRead: (Long, Boolean?) -> Unit,
    commentParentRead: (Boolean?, String) -> Unit,
    commentsSortChanged: (String) -> Unit,
    onAdminMenuClick: (AdminAction) -> Unit,
    onCopyCommentClick: (String) -> Unit,
    onShowHiddenCommentClick: (String) -> Unit,
    onPremiumClick: () -> Unit,
    lifecycleOwner: LifecycleOwner,
    screenKey: String
) : AsyncListDifferDelegationAdapter<Any>(
    ItemDiffCallback<Any>(),
    AdapterDelegatesManager<List<Any>>(
        adsDelegatesProvider.createDelegate(
            adShownListener = adShownListener,
            adClickListener = adClickListener,
            lifecycleOwner = lifecycleOwner,
            screenKey = screenKey
        ),
        ProfileDiscussionDelegates.parentContentDelegate(openContent),
        ProfileDiscussionDelegates.commentsSortSelectorDelegate(commentsSortChanged),
        CommonDelegates.loadMore(),
        CommentsDelegates.commentResponse(
            openProfileListener = openProfileListener,
            replyListener = replyResponseListener,
            voteClickListener = voteClickListener,
            expandParentListener = expandParentListener,
            onReportClick = commentReportClickListener,
            onDeleteClick = commentDeleteClick,
            onEditClick = commentEditClick,
            reportDialogShownListener = reportDialogShownListener,
            commentRead = commentRead,
            onAdminCommentMenuClick = onAdminMenuClick,
            onCopyCommentClick = onCopyCommentClick,
            onShowHiddenCommentClick = onShowHiddenCommentClick,
            onPremiumClick = onPremiumClick
        ),
        CommentsDelegates.parentComment(
            openProfileListener = openProfileListener,
            replyListener = replyParentListener,
            voteClickListener = voteClickListener,
            reportDialogShownListener = reportDialogShownListener,
            onReportClick = commentReportClickListener,
            onDeleteCommentClick = commentDeleteClick,
            onEditClick = commentEditClick,
            onCopyCommentClick = onCopyCommentClick,
            onAdminCommentMenuClick = onAdminMenuClick,
            commentParentRead = commentParentRead,
            onShowHiddenCommentClick = onShowHiddenCommentClick,
            onPremiumClick = onPremiumClick
        ),
        CommonDelegates.errorWithAction(retryClickListener)
    )
)
