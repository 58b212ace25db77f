package com.valvorix.features.content.feature_content_post.presentation.adapter

import androidx.lifecycle.Lifecycle
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.AdsDugoutDelegate
import com.valvorix.common.common_delegates.presentation.adapter.delegates.BestPostsDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommentsDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonCommentsDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonDelegates
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ItemDiffCallback
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.core.core_ads.presentation.control.WebAdControl
import com.valvorix.features.content.feature_content_core.presentation.adapter.delegate.CommonContentDelegates
import com.valvorix.features.content.feature_content_core.presentation.adapter.delegate.MatchWidgetDelegates
import com.valvorix.features.content.feature_content_core.presentation.adapter.delegate.StructuredBodyDelegates
import com.valvorix.features.content.feature_content_core.presentation.adapter.delegate.TagsDelegates
import com.valvorix.features.content.feature_content_post.presentation.adapter.delegates.PostDelegates

/**
 * One delegate is registered per row kind of the post screen. The screen covers the body blocks,
 * author and subscribe rows, ads, tags, the match widget, comments and best posts. The adapter
 * holds no state of its own: every user action leaves through one of the passed lambdas. Several
 * lambdas are deliberately shared by more than one delegate. openCommentsListener and
 * shareClickListener serve both header and footer. reportDialogShownListener and onPremiumClick
 * are reached from post and comment rows alike. structuredBodyShownListener is passed to every
 * body delegate. A change to one of their signatures therefore touches each of those delegates.
 * The manager asks delegates in registration order and uses the first one that accepts an item.
 * View type numbers also follow that order. Reordering or inserting here can change which delegate
 * draws an item when two of them accept the same type. lifecycle reaches only the iframe and
 * YouTube delegates.
 */
class PostAdapter(
    adsDugoutViewController: WebAdControl,
    adsDelegatesProvider: AdsDelegateFactory,
    sendCommentListener: () -> Unit,
    commentTextChangedListener: (String) -> Unit,
    textLinkListener: (String) -> Unit,
    imageLinkListener: (String) -> Unit,
    iFrameLinkListener: (String) -> Unit,
    openCommentsListener: (String) -> Unit,
    showAllCommentsListener: () -> Unit,
    voteClickListener: (String, Int) -> Unit,
    reportClickListener: (String) -> Unit,
    subscribeBlogListener: (String) -> Unit,
    openBlogClickListener: (String) -> Unit,
    openProfileClickListener: (String) -> Unit,
    tagClickListener: (String) -> Unit,
    retryLoadListener: () -> Unit,
    structuredBodyShownListener: (String) -> Unit,
    adShownListener: (String) -> Unit,
    adClickListener: (String) -> Unit,
    loadMoreResponsesListener: (String) -> Unit,
    replyResponseListener: (String) -> Unit,
    replyParentListener: (String) -> Unit,
    commentVoteClickListener: (String, Int, String) -> Unit,
    expandParentListener: (String) -> Unit,
    commentReportClickListener: (String, Int) -> Unit,
    commentEditClick: (String, Int) -> Unit,
    commentDeleteClick: (String, Int) -> Unit,
    reportDialogShownListener: (String) -> Unit,
    shareClickListener: (String, Int, String) -> Unit,
    openMorePostsClick: () -> Unit,
    onPostRelationClick: (String, Int) -> Unit,
    onPostClick: (String) -> Unit,
    onBestsPostWidgetShown: () -> Unit,
    openMatchBroadcastListener: (String) -> Unit,
    openMatchStatisticsListener: (String) -> Unit,
    openMatchListener: (String) -> Unit,
    openPlayerListener: (String, Int) -> Unit,
    openStadiumListener: (String) -> Unit,
    matchWidgetShownListener: (String) -> Unit,
    imageClicked: (String) -> Unit,
    onContentBlockerUpdateClick: () -> Unit,
    onContentBlockerCloseClick: (String) -> Unit,
    lifecycle: Lifecycle,
    onAdminPostMenuClick: (String) -> Unit,
    onAdminCommentMenuClick: (String) -> Unit,
    onDeletePostClick: () -> Unit,
    onCopyCommentClick: (String) -> Unit,
    onShowHiddenCommentClick: (String) -> Unit,
    onPremiumClick: () -> Unit,
    onCommentAppBadgeClick: (String) -> Unit
) : AsyncListDifferDelegationAdapter<ListItem>(
    ItemDiffCallback(),
    AdapterDelegatesManager<List<ListItem>>(
        CommonContentDelegates.contentUnavailableDelegate(),
        PostDelegates.titleDelegate(),
        PostDelegates.headerDelegate(
            openCommentsListener,
            shareClickListener
        ),
        PostDelegates.footerDelegate(
            openCommentsListener,
            voteClickListener,
            reportClickListener,
            reportDialogShownListener,
            shareClickListener,
            onAdminPostMenuClick = onAdminPostMenuClick,
            onDeletePostClick = onDeletePostClick
        ),
        PostDelegates.subscribeDelegate(
            subscribeBlogListener
        ),
        PostDelegates.authorDelegate(
            openBlogClickListener,
            openProfileClickListener,
            onPremiumClick
        ),
        PostDelegates.loaderDelegate(),
        adsDelegatesProvider.createActionDelegate(
            adShownListener, adClickListener
        ),
        adsDelegatesProvider.createLoadingDelegate(),
        adsDelegatesProvider.createBaseDelegate(),
        adsDelegatesProvider.createEmptyDelegate(),
        TagsDelegates.createTagsDelegate(
            tagClickListener
        ),
        StructuredBodyDelegates.createSubtitleDelegate(
            textLinkListener,
            structuredBodyShownListener,
        ),
        StructuredBodyDelegates.createParagraphDelegate(
            textLinkListener,
            structuredBodyShownListener,
        ),
        StructuredBodyDelegates.createBulletListDelegate(
            textLinkListener,
            structuredBodyShownListener,
        ),
        StructuredBodyDelegates.createLinkedImageDelegate(
            imageLinkListener,
            structuredBodyShownListener,
            onContentBlockerUpdateClick,
            onContentBlockerCloseClick
        ),
        StructuredBodyDelegates.createImageDelegate(
            structuredBodyShownListener,
            imageClicked,
            onContentBlockerUpdateClick,
            onContentBlockerCloseClick
        ),
        StructuredBodyDelegates.createTwitterDelegate(
            structuredBodyShownListener,
            onContentBlockerUpdateClick,
            onContentBlockerCloseClick
        ),
        StructuredBodyDelegates.createInstagramDelegate(
            structuredBodyShownListener,
            onContentBlockerUpdateClick,
            onContentBlockerCloseClick
        ),
        StructuredBodyDelegates.createIframeDelegate(
            iFrameLinkListener,
            structuredBodyShownListener,
            onContentBlockerUpdateClick,
            onContentBlockerCloseClick,
            lifecycle
        ),
        StructuredBodyDelegates.createYoutubeDelegate(
            lifecycle,
            structuredBodyShownListener,
            onContentBlockerUpdateClick,
            onContentBlockerCloseClick
        ),
        CommonContentDelegates.showAllCommentsDelegate(showAllCommentsListener),
        CommonCommentsDelegates.createCommentInputDelegate(
            commentTextChangedListener,
            sendCommentListener
        ),
        CommentsDelegates.createCommentResponseDelegateWithDefaults(
            openProfileClickListener = openProfileClickListener,
            replyResponseListener = replyResponseListener,
            commentVoteClickListener = commentVoteClickListener,
            expandParentListener = expandParentListener,
            commentDeleteClick = commentDeleteClick,
            commentEditClick = commentEditClick,
            reportDialogShownListener = reportDialogShownListener,
            onCopyCommentClick = onCopyCommentClick,
            onAdminCommentMenuClick = onAdminCommentMenuClick,
            onShowHiddenCommentClick = onShowHiddenCommentClick,
            commentReportClickListener = commentReportClickListener,
            onPremiumClick = onPremiumClick,
            onCommentAppBadgeClick = onCommentAppBadgeClick
        ),
        CommentsDelegates.createParentCommentDelegateWithDefaults(
            openProfileClickListener = openProfileClickListener,
            replyParentListener = replyParentListener,
            commentVoteClickListener = commentVoteClickListener,
            reportDialogShownListener = reportDialogShownListener,
            commentDeleteClick = commentDeleteClick,
            commentEditClick = commentEditClick,
            commentReportClickListener = commentReportClickListener,
            onCopyCommentClick = onCopyCommentClick,
            onAdminCommentMenuClick = onAdminCommentMenuClick,
            onShowHiddenCommentClick = onShowHiddenCommentClick,
            onPremiumClick = onPremiumClick,
            onCommentAppBadgeClick = onCommentAppBadgeClick
        ),
        MatchWidgetDelegates.createMatchWidgetDelegate(
            matchWidgetShownListener = matchWidgetShownListener,
            openMatchBroadcastListener = openMatchBroadcastListener,
            openMatchStatisticsListener = openMatchStatisticsListener,
            openMatchListener = openMatchListener,
            openPlayerListener = openPlayerListener,
            openStadiumListener = openStadiumListener
        ),
        CommentsDelegates.createLoaderDelegate(),
        CommentsDelegates.createEmptyDelegate(),
        CommentsDelegates.createLoadMoreResponsesDelegate(),
        CommentsDelegates.createCommentHeaderDelegate(),
        CommentsDelegates.createResponsesPaginationDelegate(
            loadMoreResponsesListener
        ),
        CommonDelegates.createErrorWithActionDelegate(
            retryLoadListener
        ),
        BestPostsDelegates.footerDelegate(
            openMorePostsClick = openMorePostsClick
        ),
        BestPostsDelegates.headerDelegate(
            onHeaderShown = onBestsPostWidgetShown
        ),
        BestPostsDelegates.itemDelegate(
            onPostClick = onPostClick,
            onVisibleListener = onPostRelationClick
        ),
        AdsDugoutDelegate.createAdsDugoutDelegate(
            adsDugoutViewController = adsDugoutViewController
        )
    )
) {
    // Replaces the whole list; callers send the full snapshot, never a partial change.
    fun updateItems(data: List<ListItem>) {
        // Diffing runs off the main thread, so the rows change only after it finishes. If several
        // lists are sent quickly, only the latest is applied. Sending the same list instance again
        // is ignored, so a mutated list must be copied before it is passed in.
        setItems(data)
    }
}
