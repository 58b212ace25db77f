/*
 * Handles a successful comment vote by recording it in analytics and then emitting the state that
 * the view model computes for the new vote.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun FlowCollector<ContentScreenState>.commentMakeVoteResult(
    model: PostViewModel,
    commentId: String,
    voteRatingModel: VoteRatingModel,
    vote: VoteResult,
    intent: SimpleSyntax<ContentScreenState, PostScreenSideEffect>,
) {
    // The analytics call comes first, so the vote is logged even if building or emitting the new
    // state later fails.
    model.commentsAnalytics.logVote(commentId = commentId, vote = vote)
    emit(model.voteComment(commentId, voteRatingModel, vote, intent))
}
