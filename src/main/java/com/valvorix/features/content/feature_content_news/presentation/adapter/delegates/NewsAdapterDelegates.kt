package com.valvorix.features.content.feature_content_news.presentation.adapter.delegates

import androidx.lifecycle.Lifecycle
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.AdsDugoutDelegate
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

/**
 * List adapter for a news page. Title, header, footer, structured body, ads, match widget, tags,
 * comments and error rows all render through the delegates below. Callbacks are passed straight
 * through, so one lambda can fire from several rows. openCommentsListener and shareClickListener
 * are shared by the header and footer. openUserListener is shared by the title and both comment
 * delegates. textLinkListener and structuredBodyShownListener are shared by many body blocks.
 * lifecycle reaches only the iframe and video delegates. The manager gives each delegate a view
 * type by its position in this list. For each item it uses the first delegate that accepts it, so
 * a delegate that accepts a broad item type must come after the narrower ones or it takes their
 * items. Diffing runs through AsyncListDiffer with ItemDiffCallback.
 */
class NewsAdapterDelegates(
    adsDugoutViewController: WebAdControl,
    adsDelegatesProvider: AdsDelegateFactory,
    sendCommentListener: () -> Unit,
    commentTextChangedListener: (text: String) -> Unit,
    sourceClickListener: (newsUrl: String) -> Unit,
    textLinkListener: (url: String) -> Unit,
    imageLinkListener: (url: String) -> Unit,
    iFrameLinkListener: (url: String) -> Unit,
    openCommentsListener: (newsModel: NewsModel) -> Unit,
    openAllCommentsListener: () -> Unit,
    tagClickListener: (tag: TagModel) -> Unit,
    retryLoadListener: () -> Unit,
    openUserListener: (user: UserModel) -> Unit,
    structuredBodyShownListener: (structuredBodyModel: StructuredBodyModel) -> Unit,
    adShownListener: (adsActionModel: AdsActionModel) -> Unit,
    adClickListener: (adsActionModel: AdsActionModel) -> Unit,
    loadMoreResponsesListener: (comment: CommentModel) -> Unit,
    replyResponseListener: (commentResponse: CommentResponseModel) -> Unit,
    replyParentListener: (commentResponse: CommentResponseModel) -> Unit,
    commentVoteClickListener: (commentModel: CommentModel, voteValue: Int, Any?) -> Unit,
    expandParentListener: (parentComment: CommentModel) -> Unit,
    commentReportClickListener: (commentModel: Comment, reason: ReportCommentReason) -> Unit,
    commentEditClick: (comment: CommentModel, text: String) -> Unit,
    commentDeleteClick: (comment: Comment, comments: List<CommentResponseModel>) -> Unit,
    openMatchBroadcastListener: (link: String?) -> Unit,
    openMatchStatisticsListener: (link: String?) -> Unit,
    openMatchListener: (link: String?) -> Unit,
    openPlayerListener: (link: String?, statistics: Boolean) -> Unit,
    openStadiumListener: (link: String?) -> Unit,
    matchWidgetShownListener: (matchModel: MatchModel) -> Unit,
    reportDialogShownListener: (commentModel: CommentModel) -> Unit,
    reportNewsClickListener: (reason: ReportNewsReason) -> Unit,
    reportNewsDialogShowListener: () -> Unit,
    shareClickListener: (newsId: String, credentialsUUID: String?, Any?) -> Unit,
    imageClicked: (url: String) -> Unit,
    onAdminMenuClick: (admin: Admin) -> Unit,
    onCopyCommentClick: (Comment) -> Unit,
    onShowHiddenCommentClick: (Comment) -> Unit,
    onPremiumClick: () -> Unit,
    onCommentAppBadgeClick: (Comment) -> Unit,
    lifecycle: Lifecycle,
) : AsyncListDifferDelegationAdapter<ListItem>(
    ItemDiffCallback(),
    AdapterDelegatesManager(
        CommonContentDelegates.contentUnavailableDelegate(),
        NewsDelegates.createTitleDelegate(
            openUserListener = openUserListener
        ),
        NewsDelegates.headerDelegate(
            openCommentsListener = openCommentsListener,
            shareClickListener = shareClickListener,
        ),
        NewsDelegates.footerDelegate(
            openCommentsListener = openCommentsListener,
            shareClickListener = shareClickListener,
            reportNewsClickListener = reportNewsClickListener,
            reportNewsDialogShowListener = reportNewsDialogShowListener,
        ),
        NewsDelegates.sourceDelegate(
            sourceClickListener = sourceClickListener
        ),
        NewsDelegates.loaderDelegate(),
        adsDelegatesProvider.createBaseDelegate(),
        adsDelegatesProvider.createEmptyDelegate(),
        adsDelegatesProvider.createActionDelegate(adShownListener, adClickListener),
        adsDelegatesProvider.createLoadingDelegate(),
        TagsDelegates.createTagsDelegate(tagClickListener),
        StructuredBodyDelegates.createSubtitleDelegate(
            textLinkListener = textLinkListener,
            structuredBodyShownListener = structuredBodyShownListener
        ),
        StructuredBodyDelegates.createParagraphDelegate(
            textLinkListener = textLinkListener,
            structuredBodyShownListener = structuredBodyShownListener
        ),
        StructuredBodyDelegates.createBulletListDelegate(
            textLinkListener = textLinkListener,
            structuredBodyShownListener = structuredBodyShownListener
        ),
        StructuredBodyDelegates.createLinkedImageDelegate(
            imageLinkListener = imageLinkListener,
            structuredBodyShownListener = structuredBodyShownListener
        ),
        StructuredBodyDelegates.createImageDelegate(
            structuredBodyShownListener = structuredBodyShownListener,
            imageClicked = imageClicked,
        ),
        StructuredBodyDelegates.createInstagramDelegate(
            structuredBodyShownListener = structuredBodyShownListener,
        ),
        StructuredBodyDelegates.createQuoteDelegate(
            structuredBodyShownListener = structuredBodyShownListener
        ),
        StructuredBodyDelegates.createIframeDelegate(
            iFrameLinkListener = iFrameLinkListener,
            structuredBodyShownListener = structuredBodyShownListener,
            lifecycle = lifecycle,
        ),
        StructuredBodyDelegates.createVideoDelegate(lifecycle, structuredBodyShownListener),
        MatchWidgetDelegates.createMatchWidgetDelegate(
            matchWidgetShownListener,
            openMatchBroadcastListener,
            openMatchStatisticsListener,
            openMatchListener,
            openPlayerListener,
            openStadiumListener,
        ),

        /**
         * Content Footer
         */
        CommonContentDelegates.showAllCommentsDelegate(openAllCommentsListener),

        /**
         * Comments
         */
        CommonCommentsDelegates.createCommentInputDelegate(
            commentTextChangedListener = commentTextChangedListener,
            sendCommentListener = sendCommentListener
        ),
        CommentsDelegates.createCommentResponseDelegateWithDefaults(
            openUserListener = openUserListener,
            replyResponseListener = replyResponseListener,
            commentVoteClickListener = commentVoteClickListener,
            expandParentListener = expandParentListener,
            commentReportClickListener = commentReportClickListener,
            commentDeleteClick = commentDeleteClick,
            commentEditClick = commentEditClick,
            reportDialogShownListener = reportDialogShownListener,
            onCopyCommentClick = onCopyCommentClick,
            onAdminMenuClick = onAdminMenuClick,
            onShowHiddenCommentClick = onShowHiddenCommentClick,
            onCommentAppBadgeClick = onCommentAppBadgeClick,
            onPremiumClick = onPremiumClick,
        ),
        CommentsDelegates.createParentCommentDelegateWithDefaults(
            openUserListener = openUserListener,
            replyParentListener = replyParentListener,
            commentVoteClickListener = commentVoteClickListener,
            reportDialogShownListener = reportDialogShownListener,
            commentReportClickListener = commentReportClickListener,
            commentDeleteClick = commentDeleteClick,
            commentEditClick = commentEditClick,
            onCopyCommentClick = onCopyCommentClick,
            onAdminMenuClick = onAdminMenuClick,
            onShowHiddenCommentClick = onShowHiddenCommentClick,
            onCommentAppBadgeClick = onCommentAppBadgeClick,
            onPremiumClick = onPremiumClick,
        ),
        CommentsDelegates.createLoaderDelegate(),
        CommentsDelegates.createEmptyDelegate(),
        CommentsDelegates.createLoadMoreResponsesDelegate(),
        CommentsDelegates.createCommentHeaderDelegate(),
        CommentsDelegates.createResponsesPaginationDelegate(
            loadMoreResponsesListener = loadMoreResponsesListener
        ),

        /**
         * Common
         */
        CommonDelegates.createErrorWithActionDelegate(
            retryLoadListener = retryLoadListener
        ),
        AdsDugoutDelegate.createAdsDugoutDelegate(
            adsDugoutViewController = adsDugoutViewController
        ),
    ),
) {

    // Replaces the whole list. AsyncListDiffer compares it with the current list on a background
    // thread and applies the changes later, so the old rows are still shown right after this
    // returns. If a newer list arrives while a diff is still running, that older result is dropped
    // and the latest submission wins. An empty list removes every row.
    fun submitItems(data: List<ListItem>) {
        // AsyncListDiffer ignores the same List instance passed again, so callers must build a new
        // list rather than mutate the one already submitted.
        items = data
    }
}
