/*
 * Records a comment vote in analytics, then emits whatever state model.makeCommentVoteFor returns
 * for that comment, rating and vote.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleContext

suspend fun FlowCollector<ContentScreenState>.commentMakeVoteFlow(
    model: NewsViewModel,
    commentId: String,
    vote: VoteResult,
    voteRatingModel: VoteRatingModel,
    intent: SimpleContext<ContentScreenState, NewsSideEffect>
) {
    // Tracking comes before the vote call, so the vote is recorded even if makeCommentVoteFor
    // later throws.
    model.commentsAnalyticsInteractor.trackCommentVote(commentId, vote)
    emit(model.makeCommentVoteFor(commentId, voteRatingModel, vote, intent))
}
