/*
 * Turns post screen actions into calls on the injected AnalyticsTracker. Nearly every method
 * builds one event from its arguments and sends it at once. The post screen view goes through
 * trackScreen rather than trackEvent. Paragraph views are the exception: trackItemShown only
 * updates the held pendingBatch, and nothing reaches the tracker until trackPendingBatch is
 * called. Together the pair reports one event for the deepest paragraph seen rather than one per
 * paragraph.
 */
package com.valvorix.features.content.feature_content_post.domain.interactor.analytics

import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.BestPostsShownAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.CloseReplyCommentInputAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.ContentPostScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.GoToAllPostsAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.GoToBestPostAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.GoToBlogAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.PostAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.PostReactionAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.ProgrammaticAdClickAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.ProgrammaticAdShownAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.ShowReportDialogEvent
import com.valvorix.features.content.feature_content_core.data.analytics.BlogClickEvent
import com.valvorix.features.content.feature_content_core.data.analytics.CommentsToggleAnalyticsEvent
import com.valvorix.features.content.feature_content_core.data.analytics.LinkClickEvent
import com.valvorix.features.content.feature_content_core.data.analytics.ParagraphViewEvent
import com.valvorix.features.content.feature_content_core.data.analytics.ProfileClickEvent

internal class PostAnalyticsInteractorImpl(
    private val analytics: AnalyticsTracker,
) : PostAnalyticsInteractor {

    /**
     * Deepest paragraph-view event seen so far. It is null until trackItemShown first runs and is
     * kept after being sent.
     */
    private var pendingBatch: ParagraphViewEvent? = null

    override fun trackProgrammaticAdClick(adUnitId: String) {
        analytics.trackEvent(
            ProgrammaticAdClickAnalyticsEvent(
                adUnitId = adUnitId,
            )
        )
    }

    override fun trackProgrammaticAdShown(adUnitId: String) {
        analytics.trackEvent(
            ProgrammaticAdShownAnalyticsEvent(
                adUnitId = adUnitId,
            )
        )
    }

    override fun trackContentUrlClick(url: String) {
        analytics.trackEvent(LinkClickEvent(url))
    }

    /**
     * The content type is always the literal "post" on this screen.
     */
    override fun trackShowReportDialog(postId: String) {
        analytics.trackEvent(
            ShowReportDialogEvent(postId, "post")
        )
    }

    override fun trackCloseReplyInput(commentId: String) {
        analytics.trackEvent(CloseReplyCommentInputAnalyticsEvent(commentId))
    }

    override fun trackGoToAllPosts() {
        analytics.trackEvent(GoToAllPostsAnalyticsEvent())
    }

    override fun trackBestPostsShown() {
        analytics.trackEvent(BestPostsShownAnalyticsEvent())
    }

    /**
     * Position is the 1-based index of the item in structuredBodyElements, or 0 when no element
     * has that id, and index carries the element count. For ids [a, b, c], showing b gives
     * position 2 and index 3. Showing c and then a keeps position 3.
     */
    override fun trackItemShown(itemId: String, structuredBodyElements: List<StructuredBodyItem>, contentId: String) {
        val paragraphId = structuredBodyElements.indexOfFirst { it.id == itemId }
        val uniqueId = if (paragraphId != -1) paragraphId + 1 else 0
        // Only the furthest position reached so far is remembered
        if (uniqueId >= (pendingBatch?.position ?: 0)) {
            // Ties also replace the held event. An unknown item (position 0) still creates an
            // event when nothing is held yet, and a repeated position refreshes contentId and
            // index.
            pendingBatch = ParagraphViewEvent(
                position = uniqueId,
                contentId = contentId,
                index = structuredBodyElements.size,
            )
        }
    }

    override fun trackCommentsToggle(expanded: Boolean) {
        analytics.trackEvent(CommentsToggleAnalyticsEvent(expanded))
    }

    /**
     * Sends the held event, if there is one, without clearing it, so a second call sends the same
     * event again. Before any trackItemShown call it does nothing.
     */
    override fun trackPendingBatch() {
        pendingBatch?.let {
            analytics.trackEvent(it)
        }
    }

    override fun trackGoToBestPost(postId: String) {
        analytics.trackEvent(GoToBestPostAnalyticsEvent(postId))
    }

    override fun trackBlogClick(blogId: String) {
        analytics.trackEvent(BlogClickEvent(blogId))
    }

    /**
     * reaction is true only for VOTE_UP; every other VoteResult is reported as false.
     */
    override fun trackPostReaction(voteResult: VoteResult, postId: String) {
        analytics.trackEvent(
            PostReactionAnalyticsEvent(
                id = postId,
                reaction = voteResult == VoteResult.VOTE_UP
            )
        )
    }

    override fun trackUserClick(userId: String) {
        analytics.trackEvent(ProfileClickEvent(userId = userId))
    }

    /**
     * Reported as a screen view through trackScreen, with the post id wrapped in
     * PostAnalyticsParam.
     */
    override fun trackPostScreenShown(postId: String) {
        analytics.trackScreen(
            ContentPostScreenAnalytics(
                PostAnalyticsParam(postId)
            )
        )
    }

    override fun trackGoToBlog(blogId: String) {
        analytics.trackEvent(GoToBlogAnalyticsEvent(blogId))
    }

    private companion object
}
