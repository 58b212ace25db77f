/*
 * Every tracking call goes through the private send helper, so all events share one category
 * constant and differ only in their action text, label and optional value. Ad events use the ad
 * unit id as the label, and profile events use the user id.
 */
package com.valvorix.features.feature_comments.domain.interactor.analytics

import com.example.feature_comments_api.domain.interactor.analytics.CommentsAnalyticsInteractor
import com.valvorix.common.common_models.domain.comments.SortType
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker

/**
 * Sends each comments screen action to the tracker as one "comments" event: the action name, and
 * the id it concerns as the label.
 */
internal class CommentsAnalyticsInteractorImpl(
    private val analytics: AnalyticsTracker,
) : CommentsAnalyticsInteractor {

    /**
     * value defaults to null; only trackSortChanged and trackVote fill it.
     */
    private fun send(action: String, label: String?, value: String? = null) =
        analytics.event(CATEGORY, action, label, value)

    override fun trackScreenOpened(id: String) = send("screen_opened", id)

    override fun trackReplyClick(id: String) = send("reply_click", id)

    override fun trackCommentClick(id: String) = send("comment_click", id)

    override fun trackEditClick(id: String) = send("edit_click", id)

    override fun trackDeleteClick(id: String) = send("delete_click", id)

    /**
     * Sends the SortType constant's name as the value, so renaming a constant changes what is
     * reported.
     */
    override fun trackSortChanged(sort: SortType, id: String) = send("sort_changed", id, sort.name)

    override fun trackLoadMore(id: String) = send("load_more", id)

    override fun trackShare(id: String) = send("share", id)

    override fun trackReport(id: String) = send("report", id)

    /**
     * The comment id is the label and the VoteResult constant's name is the value.
     */
    override fun trackVote(commentId: String, voteResult: VoteResult) = send("vote", commentId, voteResult.name)

    override fun onProfileOpened(userId: String) = send("profile_opened", userId)

    override fun onReplyClosed(id: String) = send("reply_closed", id)

    override fun onAdClick(adUnitId: String) = send("ad_click", adUnitId)

    override fun onAdShown(adUnitId: String) = send("ad_shown", adUnitId)

    /**
     * Shared by every event this class sends; changing it moves all comment events to a different
     * category.
     */
    private companion object {
        const val CATEGORY = "comments"
    }
}
