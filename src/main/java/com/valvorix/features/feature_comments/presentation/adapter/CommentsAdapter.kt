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
import com.valvorix.common.common_models.domain.AppBadgeModel
import com.valvorix.common.common_models.domain.admin.AdminAction
import com.valvorix.common.common_models.domain.comments.CommentModel
import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_ui.presentation.ItemDiffCallback
import com.valvorix.common.common_ui.presentation.ui_model.comment.CommentFromOtherAppUIModel
import com.valvorix.common.common_ui.presentation.ui_model.comment.CommentTagFilterUIModel
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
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
    sortingId: String,
    lifecycleOwner: LifecycleOwner,
    adsDelegateFactory: AdsDelegateFactory,
    clickViewProfile: (userId: String) -> Unit,
    clickParentMenu: (comment: CommentModel) -> Unit,
    clickChildMenu: (comment: CommentModel) -> Unit,
    clickReply: (commentId: String, vote: VoteRatingModel, result: VoteResult) -> Unit,
    clickExpand: (commentId: String) -> Unit,
    clickReport: (commentId: String, reason: String) -> Unit,
    clickGoUserContent: (commentId: String, text: String) -> Unit,
    clickDelete: (commentId: String, isCurrentUser: Boolean) -> Unit,
    clickAllRepliesButton: (parentId: String) -> Unit,
    retryLoading: () -> Unit,
    adShown: (adUnitId: String) -> Unit,
    adClick: (adUnitId: String) -> Unit,
    itemsShown: (commentId: String?) -> Unit,
    retrySecondaryLoading: (errorId: String) -> Unit,
    clickInstallApp: () -> Unit,
    clickAdminMenu: (action: AdminAction) -> Unit,
    clickCopyComment: (text: String) -> Unit,
    clickShowHiddenComment: (commentId: String) -> Unit,
    clickUpgradePremium: () -> Unit,
    clickCommentsFilter: (filter: CommentTagFilterUIModel) -> Unit,
    bannerInstallShown: (link: String) -> Unit,
    bannerInstallComplain: (model: AppBadgeModel?) -> Unit,
) : AsyncListDifferDelegationAdapter<Any>(
    ItemDiffCallback<Any>(),
    AdapterDelegatesManager(
        CommentsDelegates.commentContentBlocker(
            onClick = clickInstallApp,
        ),
        CommentsDelegates.commentResponse(
            openProfileListener = clickViewProfile,
            replyListener = clickChildMenu,
            voteClickListener = clickReply,
            expandParentListener = clickExpand,
            onReportClick = clickReport,
            onDeleteClick = clickDelete,
            onEditClick = clickGoUserContent,
            reportDialogShownListener = itemsShown,
            onCopyCommentClick = clickCopyComment,
            onAdminCommentMenuClick = clickAdminMenu,
            onShowHiddenCommentClick = clickShowHiddenComment,
            onCommentAppBadgeClick = bannerInstallComplain,
            onPremiumClick = clickUpgradePremium,
        ),
        CommentsDelegates.parentComment(
            openProfileListener = clickViewProfile,
            replyListener = clickParentMenu,
            voteClickListener = clickReply,
            reportDialogShownListener = itemsShown,
            onReportClick = clickReport,
            onDeleteCommentClick = clickDelete,
            onEditClick = clickGoUserContent,
            onCopyCommentClick = clickCopyComment,
            onAdminCommentMenuClick = clickAdminMenu,
            onShowHiddenCommentClick = clickShowHiddenComment,
            onCommentAppBadgeClick = bannerInstallComplain,
            onPremiumClick = clickUpgradePremium,
        ),
        CommentsDelegates.responsesPagination(
            loadMoreResponsesListener = clickAllRepliesButton,
        ),
        CommentsDelegates.loader(),
        CommentsDelegates.empty(),
        CommentsDelegates.loadMoreResponses(),
        CommentsDelegates.commentsTagsFilters(
            onClick = { (it as? CommentTagFilterUIModel)?.let(clickCommentsFilter) },
        ),
        CommentsDelegates.commentsFromOtherApp(
            onClick = { (it as? CommentFromOtherAppUIModel)?.let { item -> bannerInstallShown(item.appUrl) } },
        ),
        CommonDelegates.loadMoreError(retrySecondaryLoading),
        adsDelegateFactory.createClickDelegate(
            onAdShown = adShown,
            onAdClicked = adClick,
        ),
        adsDelegateFactory.createEmptyDelegate(),
        adsDelegateFactory.createLifecycleDelegate(
            lifecycleOwner = lifecycleOwner,
            screenKey = sortingId,
        ),
        CommentNativeAdDelegate.commentNativeBannerDelegate(),
        CommonDelegates.errorWithAction(retryClickListener = retryLoading),
    )
)
