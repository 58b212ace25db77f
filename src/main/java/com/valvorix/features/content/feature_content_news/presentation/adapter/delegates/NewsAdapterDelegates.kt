/*
 * Builds the news page list adapter once from the screen's callbacks and then shows the ListItem
 * rows it is given. The constructor wires each lambda into a fixed list of delegates for the
 * adapter's life. Data enters through submitItems, which hands the list to the differ. Each row
 * then goes to the first matching delegate. The tags row forwards a click only when the clicked
 * value is a TagModel; any other value is dropped by the safe cast. Structured body delegates pass
 * through body so their ListItem typing fits the manager.
 */
package com.valvorix.features.content.feature_content_news.presentation.adapter.delegates

import androidx.lifecycle.Lifecycle
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommentsDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonDelegates
import com.valvorix.common.common_models.domain.AppBadgeModel
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.admin.AdminAction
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

/**
 * List adapter for a news page. Title, header, footer, structured body, ads, tags,
 * comments and error rows all render through the delegates below. Callbacks are passed straight
 * through, so one lambda can fire from several rows. openCommentsListener and shareClickListener
 * are shared by the header and footer. openUserListener is shared by the title and both comment
 * delegates. textLinkListener and structuredBodyShownListener are shared by many body blocks.
 * lifecycle reaches only the iframe and YouTube delegates. The manager gives each delegate a view
 * type by its position in this list. For each item it uses the first delegate that accepts it, so
 * a delegate that accepts a broad item type must come after the narrower ones or it takes their
 * items. Diffing runs through AsyncListDiffer with ItemDiffCallback.
 */
class NewsAdapterDelegates(
    adsDelegatesProvider: AdsDelegateFactory,
    sourceClickListener: (newsUrl: String) -> Unit,
    textLinkListener: (url: String) -> Unit,
    imageLinkListener: (url: String) -> Unit,
    openCommentsListener: (top: Boolean) -> Unit,
    openAllCommentsListener: () -> Unit,
    tagClickListener: (tag: TagModel) -> Unit,
    retryLoadListener: () -> Unit,
    openUserListener: (userId: String) -> Unit,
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
    reportNewsClickListener: (reason: String) -> Unit,
    reportNewsDialogShowListener: () -> Unit,
    shareClickListener: (url: String, shareImage: Boolean, shareHash: Boolean) -> Unit,
    imageClicked: (url: String) -> Unit,
    onAdminMenuClick: (action: AdminAction) -> Unit,
    onCopyCommentClick: (text: String) -> Unit,
    onShowHiddenCommentClick: (commentId: String) -> Unit,
    onPremiumClick: () -> Unit,
    onCommentAppBadgeClick: (AppBadgeModel?) -> Unit,
    matchWidgetShownListener: (matchId: String) -> Unit,
    openMatchBroadcastListener: (matchId: String) -> Unit,
    openMatchStatisticListener: (matchId: String) -> Unit,
    openMatchListener: (matchId: String) -> Unit,
    openPlayerListener: (player: LineupPlayer?, matchId: String) -> Unit,
    openStadiumListener: (match: MatchWidgetModel) -> Unit,
    lifecycle: Lifecycle,
) : AsyncListDifferDelegationAdapter<Any>(
    ItemDiffCallback<Any>(),
    AdapterDelegatesManager(
        CommonContentDelegates.contentUnavailable(),
        NewsDelegates.titleDelegate(
            openUserListener = openUserListener
        ),
        NewsDelegates.headerDelegate(
            openCommentsListener = openCommentsListener,
            shareClickListener = shareClickListener,
        ),
        NewsDelegates.footerDelegate(
            openCommentsListener = openCommentsListener,
            shareClickListener = shareClickListener,
            reportClickListener = reportNewsClickListener,
            reportDialogShownListener = reportNewsDialogShowListener,
        ),
        NewsDelegates.sourceDelegate(
            sourceClickListener = sourceClickListener
        ),
        adsDelegatesProvider.createClickDelegate(adShownListener, adClickListener),
        adsDelegatesProvider.createEmptyDelegate(),
        MatchWidgetDelegates.createMatchWidgetDelegate(
            matchWidgetShownListener = matchWidgetShownListener,
            openMatchBroadcastListener = openMatchBroadcastListener,
            openMatchStatisticListener = openMatchStatisticListener,
            openMatchListener = openMatchListener,
            openPlayerListener = openPlayerListener,
            openStadiumListener = openStadiumListener,
        ),
        TagsDelegates.createTagsDelegate { (it as? TagModel)?.let(tagClickListener) },
        body(StructuredBodyDelegates.createSubtitleDelegate(textLinkListener, structuredBodyShownListener)),
        body(StructuredBodyDelegates.createParagraphDelegate(textLinkListener, structuredBodyShownListener)),
        body(StructuredBodyDelegates.createBulletListDelegate(textLinkListener, structuredBodyShownListener)),
        body(StructuredBodyDelegates.createLinkedImageDelegate(imageLinkListener, structuredBodyShownListener)),
        body(StructuredBodyDelegates.createImageDelegate(structuredBodyShownListener, imageClicked)),
        body(StructuredBodyDelegates.createInstagramDelegate(structuredBodyShownListener)),
        body(StructuredBodyDelegates.createTwitterDelegate(structuredBodyShownListener)),
        body(StructuredBodyDelegates.createYoutubeDelegate(lifecycle, structuredBodyShownListener)),
        body(
            StructuredBodyDelegates.createIframeDelegate(
                linkListener = textLinkListener,
                structuredBodyShownListener = structuredBodyShownListener,
                lifecycle = lifecycle,
            )
        ),

        /**
         * Content Footer
         */
        CommonContentDelegates.showAllComments(openAllCommentsListener),

        /**
         * Comments
         */
        CommentsDelegates.commentResponse(
            openProfileListener = openUserListener,
            replyListener = replyResponseListener,
            voteClickListener = commentVoteClickListener,
            expandParentListener = expandParentListener,
            onReportClick = commentReportClickListener,
            onDeleteClick = commentDeleteClick,
            onEditClick = commentEditClick,
            reportDialogShownListener = reportDialogShownListener,
            onCopyCommentClick = onCopyCommentClick,
            onAdminCommentMenuClick = onAdminMenuClick,
            onShowHiddenCommentClick = onShowHiddenCommentClick,
            onCommentAppBadgeClick = onCommentAppBadgeClick,
            onPremiumClick = onPremiumClick,
        ),
        CommentsDelegates.parentComment(
            openProfileListener = openUserListener,
            replyListener = replyResponseListener,
            voteClickListener = commentVoteClickListener,
            reportDialogShownListener = reportDialogShownListener,
            onReportClick = commentReportClickListener,
            onDeleteCommentClick = commentDeleteClick,
            onEditClick = commentEditClick,
            onCopyCommentClick = onCopyCommentClick,
            onAdminCommentMenuClick = onAdminMenuClick,
            onShowHiddenCommentClick = onShowHiddenCommentClick,
            onCommentAppBadgeClick = onCommentAppBadgeClick,
            onPremiumClick = onPremiumClick,
        ),
        CommentsDelegates.loader(),
        CommentsDelegates.empty(),
        CommentsDelegates.loadMoreResponses(),
        CommentsDelegates.commentHeaderModel(),
        CommentsDelegates.responsesPagination(
            loadMoreResponsesListener = loadMoreResponsesListener
        ),

        /**
         * Common
         */
        CommonDelegates.errorWithAction(
            retryClickListener = retryLoadListener
        ),
    ),
) {

    // Setting items on this adapter hands the list to AsyncListDiffer's submitList, which diffs on
    // a background thread and updates rows later, so items may still show the old list right after
    // this returns. AsyncListDiffer ignores a list that is the same instance as the current one,
    // so changes only show when a new list object is passed; mutating and resubmitting the old
    // list does nothing. An empty list clears every row. No cast is needed because Kotlin's List
    // is covariant, so a List<ListItem> is accepted as a List<Any>.
    fun submitItems(data: List<ListItem>) {
        items = data
    }

    // Generic type arguments are erased at runtime, so body returns the same delegate object and
    // only changes its compile-time type. That type is AdapterDelegate<List<Any>>, which the
    // manager of this AsyncListDifferDelegationAdapter<Any> takes. For example,
    // body(createParagraphDelegate(...)) is the paragraph delegate itself, now typed to sit beside
    // the other delegates in the list. Being in a private companion, it is used only by this
    // class's constructor call.
    private companion object {
        // The structured body rows are typed by ListItem; every item of this list is one.
        @Suppress("UNCHECKED_CAST")
        fun body(delegate: AdapterDelegate<List<ListItem>>) = delegate as AdapterDelegate<List<Any>>
    }
}
