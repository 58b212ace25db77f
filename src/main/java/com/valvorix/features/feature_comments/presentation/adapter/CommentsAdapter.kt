/*
 * Builds the list adapter for the comments screen by registering one delegate per kind of list
 * item: comment content blocker, replies, parent comments, reply pagination, loaders, empty
 * states, tag filters, the panel of comments from another app, load-more errors, ads,
 * error-with-action and placeholder. Because items are typed as Any, the delegate manager picks
 * the delegate that accepts each item. Clicks inside a rendered item call back out through the
 * lambdas passed here. New lists are diffed in the background by the AsyncListDiffer base class
 * using ItemDiffCallback, so callers assign a fresh list to items instead of changing the current
 * one in place.
 */
package com.valvorix.features.feature_comments.presentation.adapter

import androidx.lifecycle.LifecycleOwner
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommentsDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonDelegates
import com.valvorix.common.common_ui.presentation.ItemDiffCallback
import com.valvorix.common.common_ui.presentation.ui_model.LoadMoreUIModel
import com.valvorix.common.common_ui.presentation.ui_model.comment.CommentItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.comment.CommentUIModel
import com.valvorix.common.common_ui.presentation.ui_model.comment.CommentsFromOtherAppPanelUIModel
import com.valvorix.common.common_ui.presentation.ui_model.comment.CommentsTagsFilterUIModel
import com.valvorix.common.common_ui.presentation.ui_model.comment.Vote
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.core.core_ads.presentation.AdsItemModel
import com.valvorix.features.feature_comments.presentation.adapter.delegate.CommentNativeAdDelegate

/**
 * The constructor parameters are not kept as properties. They are handed to the delegates once, at
 * construction, so changing a callback means building a new adapter. Reply and parent comment
 * delegates share the profile, vote, three-dots, report, edit, delete, copy, admin,
 * hidden-comment, app-badge and premium callbacks. They differ in two ways: a reply's reply click
 * goes to replyResponseListener and a parent's to replyParentListener, and only replies get
 * expandParentListener. The ads lifecycle delegate receives lifecycleOwner and screenKey. When
 * more than one delegate accepts an item, the manager uses the one registered first, so broader
 * delegates must stay after narrower ones.
 */
internal class CommentsAdapter(
    screenKey: String,
    lifecycleOwner: LifecycleOwner,
    adsDelegatesProvider: AdsDelegateFactory,
    openProfileListener: ((comment: CommentUIModel) -> Unit),
    replyResponseListener: ((comment: CommentUIModel) -> Unit),
    replyParentListener: ((comment: CommentUIModel) -> Unit),
    voteClickListener: ((vote: Vote, isUpvote: Boolean, comment: CommentUIModel) -> Unit),
    expandParentListener: (comment: CommentUIModel) -> Unit,
    commentReportClickListener: (comment: CommentUIModel, text: String) -> Unit,
    commentEditClick: (comment: CommentUIModel, text: String) -> Unit,
    commentDeleteClick: (comment: CommentUIModel, text: String) -> Unit,
    loadMoreResponsesListener: ((comment: CommentItemUIModel) -> Unit),
    retryLoadListener: () -> Unit,
    adShownListener: (item: AdsItemModel) -> Unit,
    adClickListener: (item: AdsItemModel) -> Unit,
    reportDialogShownListener: (item: CommentItemUIModel) -> Unit,
    onLoadMoreRetryClick: (item: LoadMoreUIModel) -> Unit,
    onContentBlockerUpdateCLick: () -> Unit,
    onAdminMenuClick: (item: CommentUIModel) -> Unit,
    onCopyCommentClick: (item: CommentUIModel) -> Unit,
    onShowHiddenCommentClick: (commentId: String) -> Unit,
    onPremiumClick: () -> Unit,
    onCommentsFilterClick: (item: CommentsTagsFilterUIModel) -> Unit,
    onCommentsFromOtherAppPanelClick: (item: CommentsFromOtherAppPanelUIModel) -> Unit,
    onCommentAppBadgeClick: (item: CommentUIModel) -> Unit,
) : AsyncListDifferDelegationAdapter<Any>(
    ItemDiffCallback<Any>(),
    AdapterDelegatesManager(
        CommentsDelegates.createCommentContentBlockerDelegate(
            onContentBlockerUpdateCLick = onContentBlockerUpdateCLick
        ),
        CommentsDelegates.createCommentResponseDelegate(
            onUserClick = openProfileListener,
            onResponseClick = replyResponseListener,
            onVoteClick = voteClickListener,
            onExpandClick = expandParentListener,
            onReportClick = commentReportClickListener,
            onDeleteClick = commentDeleteClick,
            onEditClick = commentEditClick,
            onThreeDotsClick = reportDialogShownListener,
            onCopyClick = onCopyCommentClick,
            onAdminMenuClick = onAdminMenuClick,
            onShowHiddenComment = onShowHiddenCommentClick,
            onAppBadgeClick = onCommentAppBadgeClick,
            onPremiumClick = onPremiumClick,
        ),
        CommentsDelegates.createParentCommentDelegate(
            onUserClick = openProfileListener,
            onResponseClick = replyParentListener,
            onVoteClick = voteClickListener,
            onThreeDotsClick = reportDialogShownListener,
            onReportClick = commentReportClickListener,
            onEditClick = commentEditClick,
            onDeleteClick = commentDeleteClick,
            onCopyClick = onCopyCommentClick,
            onAdminMenuClick = onAdminMenuClick,
            onShowHiddenComment = onShowHiddenCommentClick,
            onAppBadgeClick = onCommentAppBadgeClick,
            onPremiumClick = onPremiumClick,
        ),
        CommentsDelegates.createResponsesPaginationDelegate(
            loadMoreResponsesListener = loadMoreResponsesListener,
        ),
        CommentsDelegates.createLoaderDelegate(),
        CommentsDelegates.createEmptyDelegate(),
        CommentsDelegates.createLoadMoreResponsesDelegate(),
        CommentsDelegates.createCommentsTagsFiltersDelegate(
            onFilterClick = onCommentsFilterClick,
        ),
        CommentsDelegates.createCommentsFromOtherAppDelegate(
            onCommentsFromOtherAppPanelClick = onCommentsFromOtherAppPanelClick,
        ),
        CommonDelegates.createLoadMoreErrorDelegate(onLoadMoreRetryClick),
        adsDelegatesProvider.createClickDelegate(
            onAdShown = adShownListener,
            onAdClicked = adClickListener
        ),
        adsDelegatesProvider.createEmptyDelegate(),
        adsDelegatesProvider.createLifecycleDelegate(
            lifecycleOwner = lifecycleOwner,
            screenKey = screenKey
        ),
        CommentNativeAdDelegate.commentNativeBannerDelegate(),
        CommonDelegates.createErrorWithActionDelegate(onRetryClick = retryLoadListener),
        CommonDelegates.createDefaultPlaceholderDelegate(),
    )
)
