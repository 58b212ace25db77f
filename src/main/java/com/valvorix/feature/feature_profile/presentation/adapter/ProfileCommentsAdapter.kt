package com.valvorix.feature.feature_profile.presentation.adapter

import androidx.lifecycle.LifecycleOwner
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommentsDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonDelegates
import com.valvorix.common.common_ui.presentation.ItemDiffCallback
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.feature.feature_profile.presentation.adapter.delegates.ProfileDiscussionDelegates

/**
 * Comment list for the profile. AdapterDelegatesManager assigns view types in registration order
 * and asks each delegate in turn whether it takes an item. The ad delegate is registered first, so
 * it is always checked first. Response and parent comments share the profile, vote, report, edit,
 * delete, copy, admin and premium callbacks. Their read callbacks differ: commentRead takes two
 * strings, commentParentRead takes a string and an Int. The reply callbacks also differ by item
 * type. A response's expand click is routed to expandParentListener with a ParentCommentVM.
 * retryClickListener serves only the full-screen error item.
 */
internal class ProfileCommentsAdapter(
    adsDelegatesProvider: AdsDelegateFactory,
    retryClickListener: () -> Unit,
    voteClickListener: (VoteCommentVM, String, Boolean) -> Unit,
    adShownListener: (Int) -> Unit,
    adClickListener: (AdVM) -> Unit,
    openProfileListener: (ProfileInfoPostVM) -> Unit,
    replyResponseListener: (CommentResponseVM) -> Unit,
    replyParentListener: (ParentCommentVM) -> Unit,
    expandParentListener: (ParentCommentVM) -> Unit,
    commentReportClickListener: (Int, String) -> Unit,
    commentEditClick: (String, String) -> Unit,
    commentDeleteClick: (String, Boolean) -> Unit,
    reportDialogShownListener: (Int) -> Unit,
    openContent: (String, String) -> Unit,
    commentRead: (String, String) -> Unit,
    commentParentRead: (String, Int) -> Unit,
    commentsSortChanged: (CommentsSortVM) -> Unit,
    onAdminMenuClick: (String) -> Unit,
    onCopyCommentClick: (String) -> Unit,
    onShowHiddenCommentClick: (String) -> Unit,
    onPremiumClick: () -> Unit,
    lifecycleOwner: LifecycleOwner,
    screenKey: String
) : AsyncListDifferDelegationAdapter<Any>(
    ItemDiffCallback(),
    AdapterDelegatesManager<List<Any>>(
        adsDelegatesProvider.createDelegate(
            onAdShownListener = adShownListener,
            onAdClickListener = adClickListener,
            lifecycleOwner = lifecycleOwner,
            adScreenKey = screenKey
        ),
        ProfileDiscussionDelegates.parentContentDelegate(openContent),
        ProfileDiscussionDelegates.commentsSortSelectorDelegate(commentsSortChanged),
        CommonDelegates.createLoadMoreDelegate(),
        CommentsDelegates.createCommentResponseDelegateWithDefaults(
            openProfileListener = openProfileListener,
            replyListener = replyResponseListener,
            voteClickListener = voteClickListener,
            expandClickListener = expandParentListener,
            commentReportClickListener = commentReportClickListener,
            commentDeleteClick = commentDeleteClick,
            commentEditClick = commentEditClick,
            reportDialogShownListener = reportDialogShownListener,
            commentRead = commentRead,
            onManageClick = onAdminMenuClick,
            onCopyCommentClick = onCopyCommentClick,
            onShowHiddenCommentClick = onShowHiddenCommentClick,
            onPremiumClick = onPremiumClick
        ),
        CommentsDelegates.createParentCommentDelegateWithDefaults(
            openProfileListener = openProfileListener,
            replyListener = replyParentListener,
            voteClickListener = voteClickListener,
            reportDialogShownListener = reportDialogShownListener,
            commentReportClickListener = commentReportClickListener,
            commentDeleteClick = commentDeleteClick,
            commentEditClick = commentEditClick,
            onCopyCommentClick = onCopyCommentClick,
            onManageClick = onAdminMenuClick,
            commentRead = commentParentRead,
            onShowHiddenCommentClick = onShowHiddenCommentClick,
            onPremiumClick = onPremiumClick
        ),
        CommonDelegates.createErrorWithActionDelegate(retryClickListener)
    )
)
