/*
 * Handles a rejected comment edit: stateReducer records the failure in the discussion state, then
 * CommentEditRejected is posted as a one-off Orbit side effect.
 */
package com.valvorix.feature.feature_profile.presentation.screen.discussion.view_model

import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionEffect
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<DiscussionState, DiscussionEffect>.editCommentReject(
    viewModel: DiscussionViewModel,
    e: Throwable,
) {
    // The reduce runs before the effect is posted, so the failure is already in state when the
    // effect is sent.
    reduce { viewModel.stateReducer.applyEditCommentFailure(state) }
    postSideEffect(DiscussionEffect.CommentEditRejected)
}
