/*
 * Applies a comment to the discussion state after posting a side effect to the screen; the comment
 * pages adapter on the view model builds the new state.
 */
package com.valvorix.feature.feature_profile.presentation.screen.discussion.view_model

import com.valvorix.common.common_models.domain.comments.CommentModel
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionEffect
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<DiscussionState, DiscussionEffect>.sendCommentIntent(
    comment: CommentModel,
    model: DiscussionViewModel,
) {
    postSideEffect(DiscussionEffect.CommentEditFailed)
    reduce {
        // This local val shadows the reduce block's state. The adapter receives the current state,
        // and its return value becomes the new state.
        val state = model.commentPagesAdapter.applyComment(comment, state)
        state
    }
}
