package com.valvorix.features.feature_comments.presentation.screen.comments.view_model

import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsScreenState
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsSideEffect
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Stores the vote first, then emits the state with that vote applied.
 */
internal suspend fun FlowCollector<CommentsScreenState>.emitVoteResult(
    model: CommentsScreenViewModel,
    commentId: String,
    voteRatingModel: VoteRatingModel,
    vote: VoteResult,
    context: SimpleContext<CommentsScreenState, CommentsSideEffect>,
) {
    // If updateVote throws, no state is emitted for this vote.
    model.votesInteractor.updateVote(commentId, vote)
    emit(
        model.applyVote(
            commentId = commentId,
            voteRatingModel = voteRatingModel,
            vote = vote,
            context = context,
        ),
    )
}
