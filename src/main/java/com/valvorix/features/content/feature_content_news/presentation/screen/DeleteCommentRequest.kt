package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Removes the deleted comment from the screen state and then clears the current user's comment.
 *
 * @param mvi The view model whose reducer is used.
 * @param commentId Identifier of the comment to delete.
 */
internal suspend fun SimpleSyntax<ContentScreenState, NewsSideEffect>.deleteCurrentUserCommentRequest(
    mvi: NewsViewModel,
    commentId: String,
) {
    // Two reductions run in this order. The second reads the state the first produced, so the
    // comment is already removed before clearing.
    reduce { mvi.stateReducer.deleteAnotherUserCommentFor(state, commentId) }
    reduce { mvi.stateReducer.clearCurrentUserComment(state) }
}
