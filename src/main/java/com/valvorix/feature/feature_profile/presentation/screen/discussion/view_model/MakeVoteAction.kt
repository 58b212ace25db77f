/*
 * Computes the discussion state after a successful vote on a comment by giving the reducer the
 * comment id, the current state and the rating.
 */
package com.valvorix.feature.feature_profile.presentation.screen.discussion.view_model

import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionEffect
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * This is not a suspend reduce, so the caller must apply the returned state.
 */
internal fun SimpleSyntax<DiscussionState, DiscussionEffect>.makeVoteResult(
    model: DiscussionViewModel,
    commentId: String,
    vote: VoteRatingModel
): DiscussionState = model.reducer.applyVote(commentId, state, vote)
