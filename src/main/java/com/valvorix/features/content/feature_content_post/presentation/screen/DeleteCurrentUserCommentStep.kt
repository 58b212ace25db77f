/*
 * Removes a comment from the post screen state and then ends the deletion phase, running both
 * changes as Orbit reducers that delegate to the view model's postStateReducer.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

private suspend fun SimpleSyntax<ContentScreenState, PostSideEffect>.deleteCurrentUserCommentStep(
    model: PostViewModel,
    commentId: String
) {
    reduce { model.deleteComment(commentId, state) }
    // This is a separate reduce, so its state already lacks the deleted comment.
    reduce { model.finishCommentDeletion(state) }
}

private fun PostViewModel.deleteComment(
    commentId: String,
    state: ContentScreenState
): ContentScreenState = postStateReducer.deleteComment(state, commentId)

private fun PostViewModel.finishCommentDeletion(
    state: ContentScreenState
): ContentScreenState = postStateReducer.finishCommentDeletion(state)
