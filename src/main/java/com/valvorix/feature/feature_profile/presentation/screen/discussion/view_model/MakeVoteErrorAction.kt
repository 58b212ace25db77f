/*
 * Handles a failed vote on a comment by calling the reducer's vote-error builder with the current
 * state, the error and the comment id.
 */
package com.valvorix.feature.feature_profile.presentation.screen.discussion.view_model

import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionEffect
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal fun SimpleSyntax<DiscussionState, DiscussionEffect>.makeVoteError(
    model: DiscussionViewModel,
    commentId: String,
    e: Throwable
) {
    model.reducer.showVoteError(state, false, e, commentId)
}
