/*
 * Renders a whole post screen as one RecyclerView list. A differ works out list changes in the
 * background, and a delegate manager picks how each row is drawn. Rows include the post's title,
 * header, authors and footer, structured body blocks, tags, ads, comment input and threads, a
 * match widget, best-posts rows, and loader, empty and error states. The screen passes every user
 * action in as a callback once, at construction. After that it only feeds new row lists through
 * updateItems. The body helper lets delegates typed for ListItem lists sit in a manager typed for
 * Any.
 */
package com.valvorix.features.content.feature_content_post.presentation.adapter

import androidx.lifecycle.Lifecycle
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.BestPostsDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommentsDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonCommentsDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonDelegates
import com.valvorix.common.common_models.domain.AppBadgeModel
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.admin.AdminAction
import com.valvorix.common.common_ui.presentation.ui_model.best_posts.BestPostsItemUIRelationType
import com.valvorix.common.common_models.domain.comments.CommentModel
import com.valvorix.common.common_models.domain.tags.TagModel
import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_ui.presentation.ItemDiffCallback
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.features.content.feature_content_core.domain.model.LineupPlayer
import com.valvorix.features.content.feature_content_core.domain.model.MatchWidgetModel
import com.valvorix.features.content.feature_content_core.presentation.adapter.delegate.CommonContentDelegates
import com.valvorix.features.content.feature_content_core.presentation.adapter.delegate.MatchWidgetDelegates
import com.valvorix.features.content.feature_content_core.presentation.adapter.delegate.StructuredBodyDelegates
import com.valvorix.features.content.feature_content_core.presentation.adapter.delegate.TagsDelegates
import com.valvorix.features.content.feature_content_post.domain.models.PostFooterModel
import com.valvorix.features.content.feature_content_post.presentation.adapter.delegates.PostDelegates

/**
 * The delegates built here capture each listener once, and no listener is kept as a property, so
 * changing a callback means building a new adapter. Several listeners feed more than one delegate:
 * openCommentsListener and shareClickListener go to both header and footer,
 * openProfileClickListener to the author row and both comment delegates, and
 * reportDialogShownListener to the footer and the comments. The tags delegate safe-casts the
 * clicked tag, so a click on anything that is not a TagModel is dropped. The manager asks
 * delegates in the order they are registered and uses the first one that claims a row, so order
 * matters when two delegates accept one item.
 */
class PostAdapter(
    adsDelegatesProvider: AdsDelegateFactory,
    sendCommentListener: () -> Unit,
    commentTextChangedListener: (String) -> Unit,
    textLinkListener: (url: String) -> Unit,
    imageLinkListener: (url: String) -> Unit,
    openCommentsListener: (top: Boolean) -> Unit,
    showAllCommentsListener: () -> Unit,
    voteClickListener: (PostFooterModel, VoteResult) -> Unit,
    reportClickListener: (reason: String) -> Unit,
    subscribeBlogListener: (blogId: String) -> Unit,
    openBlogClickListener: (blogId: String) -> Unit,
    openProfileClickListener: (userId: String) -> Unit,
    tagClickListener: (tag: TagModel) -> Unit,
    retryLoadListener: () -> Unit,
    structuredBodyShownListener: (itemId: String) -> Unit,
    adShownListener: (adUnitId: String) -> Unit,
    adClickListener: (adUnitId: String) -> Unit,
    loadMoreResponsesListener: (parentId: String) -> Unit,
    replyResponseListener: (comment: CommentModel) -> Unit,
    commentVoteClickListener: (commentId: String, voteRating: VoteRatingModel, vote: VoteResult) -> Unit,
    expandParentListener: (commentId: String) -> Unit,
    commentReportClickListener: (commentId: String, reason: String) -> Unit,
    commentEditClick: (commentId: String, text: String) -> Unit,
    commentDeleteClick: (commentId: String, commentOwned: Boolean) -> Unit,
    reportDialogShownListener: (commentId: String?) -> Unit,
    shareClickListener: (url: String, shareImage: Boolean, shareHash: Boolean) -> Unit,
    openMorePostsClick: () -> Unit,
    onPostRelationClick: (String, BestPostsItemUIRelationType) -> Unit,
    onPostClick: (postId: String) -> Unit,
    onBestsPostWidgetShown: () -> Unit,
    openMatchBroadcastListener: (matchId: String) -> Unit,
    openMatchStatisticsListener: (matchId: String) -> Unit,
    openMatchListener: (matchId: String) -> Unit,
    openPlayerListener: (player: LineupPlayer?, matchId: String) -> Unit,
    openStadiumListener: (match: MatchWidgetModel) -> Unit,
    matchWidgetShownListener: (matchId: String) -> Unit,
    imageClicked: (url: String) -> Unit,
    onContentBlockerUpdateClick: () -> Unit,
    onContentBlockerCloseClick: (String) -> Unit,
    lifecycle: Lifecycle,
    onAdminPostMenuClick: (AdminAction) -> Unit,
    onAdminCommentMenuClick: (AdminAction) -> Unit,
    onDeletePostClick: () -> Unit,
    onCopyCommentClick: (String) -> Unit,
    onShowHiddenCommentClick: (String) -> Unit,
    onPremiumClick: () -> Unit,
    onCommentAppBadgeClick: (AppBadgeModel?) -> Unit,
) : AsyncListDifferDelegationAdapter<Any>(
    ItemDiffCallback<Any>(),
    AdapterDelegatesManager(
        CommonContentDelegates.contentUnavailable(),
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
            onAdminMenuClick = onAdminPostMenuClick,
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
        TagsDelegates.createTagsDelegate { (it as? TagModel)?.let(tagClickListener) },
        body(StructuredBodyDelegates.createSubtitleDelegate(textLinkListener, structuredBodyShownListener)),
        body(StructuredBodyDelegates.createParagraphDelegate(textLinkListener, structuredBodyShownListener)),
        body(StructuredBodyDelegates.createBulletListDelegate(textLinkListener, structuredBodyShownListener)),
        body(StructuredBodyDelegates.createLinkedImageDelegate(imageLinkListener, structuredBodyShownListener, onContentBlockerUpdateClick, onContentBlockerCloseClick)),
        body(StructuredBodyDelegates.createImageDelegate(structuredBodyShownListener, imageClicked, onContentBlockerUpdateClick, onContentBlockerCloseClick)),
        body(StructuredBodyDelegates.createTwitterDelegate(structuredBodyShownListener, onContentBlockerUpdateClick, onContentBlockerCloseClick)),
        body(StructuredBodyDelegates.createInstagramDelegate(structuredBodyShownListener, onContentBlockerUpdateClick, onContentBlockerCloseClick)),
        body(
            StructuredBodyDelegates.createIframeDelegate(
                linkListener = textLinkListener,
                structuredBodyShownListener = structuredBodyShownListener,
                onContentBlockerUpdateClick = onContentBlockerUpdateClick,
                onContentBlockerCloseClick = onContentBlockerCloseClick,
                lifecycle = lifecycle,
            )
        ),
        body(StructuredBodyDelegates.createYoutubeDelegate(lifecycle, structuredBodyShownListener, onContentBlockerUpdateClick, onContentBlockerCloseClick)),
        CommonContentDelegates.showAllComments(showAllCommentsListener),
        CommonCommentsDelegates.commentInput(
            commentTextChangedListener,
            sendCommentListener
        ),
        CommentsDelegates.commentResponse(
            openProfileListener = openProfileClickListener,
            replyListener = replyResponseListener,
            voteClickListener = commentVoteClickListener,
            expandParentListener = expandParentListener,
            onReportClick = commentReportClickListener,
            onDeleteClick = commentDeleteClick,
            onEditClick = commentEditClick,
            reportDialogShownListener = reportDialogShownListener,
            onCopyCommentClick = onCopyCommentClick,
            onAdminCommentMenuClick = onAdminCommentMenuClick,
            onShowHiddenCommentClick = onShowHiddenCommentClick,
            onCommentAppBadgeClick = onCommentAppBadgeClick,
            onPremiumClick = onPremiumClick,
        ),
        CommentsDelegates.parentComment(
            openProfileListener = openProfileClickListener,
            replyListener = replyResponseListener,
            voteClickListener = commentVoteClickListener,
            reportDialogShownListener = reportDialogShownListener,
            onReportClick = commentReportClickListener,
            onDeleteCommentClick = commentDeleteClick,
            onEditClick = commentEditClick,
            onCopyCommentClick = onCopyCommentClick,
            onAdminCommentMenuClick = onAdminCommentMenuClick,
            onShowHiddenCommentClick = onShowHiddenCommentClick,
            onCommentAppBadgeClick = onCommentAppBadgeClick,
            onPremiumClick = onPremiumClick,
        ),
        MatchWidgetDelegates.createMatchWidgetDelegate(
            matchWidgetShownListener = matchWidgetShownListener,
            openMatchBroadcastListener = openMatchBroadcastListener,
            openMatchStatisticListener = openMatchStatisticsListener,
            openMatchListener = openMatchListener,
            openPlayerListener = openPlayerListener,
            openStadiumListener = openStadiumListener,
        ),
        CommentsDelegates.loader(),
        CommentsDelegates.empty(),
        CommentsDelegates.loadMoreResponses(),
        CommentsDelegates.commentHeaderModel(),
        CommentsDelegates.responsesPagination(
            loadMoreResponsesListener = loadMoreResponsesListener
        ),
        CommonDelegates.errorWithAction(
            retryClickListener = retryLoadListener
        ),
        BestPostsDelegates.footerDelegate(
            openMorePostsClick = openMorePostsClick
        ),
        BestPostsDelegates.headerDelegate(
            onBestsPostWidgetShown = onBestsPostWidgetShown
        ),
        BestPostsDelegates.itemDelegate(
            onPostClick = onPostClick,
            onPostRelationClick = onPostRelationClick
        ),
    )
) {
    // Replaces the rows on screen. Setting items hands the list to the AsyncListDiffer, which
    // compares it with the current list through ItemDiffCallback off the main thread and then
    // sends only the changed rows to the RecyclerView. The display therefore updates a moment
    // later rather than at once. Until that diff finishes, reading items right after this call
    // still returns the previous list. Several quick calls in a row are fine, because the differ
    // keeps only the latest submission.
    fun updateItems(data: List<ListItem>) {
        // AsyncListDiffer ignores a list that is the same instance as the one it already shows, so
        // callers must pass a new list each time. Changing the shown list in place and passing it
        // again updates nothing. Taking List<ListItem> here is what keeps every row that comes
        // through this method a ListItem, as the body delegates expect.
        items = data
    }

    // body() only relabels the delegate's type and returns the same delegate object. Generics are
    // erased, so the cast checks nothing at runtime, and the suppression only silences the
    // compiler warning. It lets the structured body delegates, which are written for
    // List<ListItem>, be registered in a manager typed for List<Any>. If some other path put a row
    // that is not a ListItem into items, nothing here would catch it, and the mismatch would only
    // show up inside those delegates.
    private companion object {
        // The structured body rows are typed by ListItem; every item of this list is one.
        @Suppress("UNCHECKED_CAST")
        fun body(delegate: AdapterDelegate<List<ListItem>>) = delegate as AdapterDelegate<List<Any>>
    }
}
