/*
 * Declares the post screen's analytics calls. Each returns Unit and takes only ids, a flag, a vote
 * result or elements, so callers fire and forget and each implementation decides how an event is
 * recorded.
 */
package com.valvorix.features.content.feature_content_post.domain.interactor.analytics

import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem
import com.valvorix.common.common_models.domain.vote.VoteResult

/** The post screen's analytics events. */
interface PostAnalyticsInteractor {
    fun trackProgrammaticAdClick(adUnitId: String)
    fun trackProgrammaticAdShown(adUnitId: String)
    fun trackContentUrlClick(url: String)
    fun trackShowReportDialog(postId: String)
    fun trackCloseReplyInput(commentId: String)
    fun trackGoToAllPosts()
    fun trackBestPostsShown()
    /**
     * This is the only call that takes a list, passing the shown item's structured body elements
     * with both ids.
     */
    fun trackItemShown(itemId: String, structuredBodyElements: List<StructuredBodyItem>, contentId: String)
    fun trackCommentsToggle(expanded: Boolean)
    fun trackPendingBatch()
    fun trackGoToBestPost(postId: String)
    fun trackBlogClick(blogId: String)
    fun trackPostReaction(voteResult: VoteResult, postId: String)
    fun trackUserClick(userId: String)
    fun trackPostScreenShown(postId: String)
    fun trackGoToBlog(blogId: String)
}
