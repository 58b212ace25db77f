/*
 * Handles a failed comment: the reducer's failure state is applied first, then the screen is told
 * to navigate back; the error itself is never inspected.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class CommentErrorHandler(
    private val context: SimpleSyntax<ContentScreenState, PostSideEffect>,
    private val model: PostViewModel,
) {
    suspend fun handle(error: Throwable) {
        context.reduce { model.postStateReducer.applyCommentFailed(state) }
        context.postSideEffect(PostSideEffect.NavigateBack)
    }
}
