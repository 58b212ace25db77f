/*
 * Updates the screen after a comment deletion by removing the comment with the given id, then
 * clearing the delete state.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun deleteAnotherUserCommentState(intent: SimpleSyntax<ContentScreenState, PostScreenSideEffect>, model: PostViewModel, id: String) {
    intent.reduce { model.postStateReducer.removeComment(state, id) }
    // This is a separate reduce, so it receives the state that already lacks the removed comment.
    intent.reduce { model.postStateReducer.clearDeleteState(state) }
}
