/*
 * Reports a failed deletion of another user's comment by posting CommentDeleteError. The error
 * itself is neither logged nor stored in state.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.postSideEffect

private suspend fun deleteAnotherUserCommentErrorFlow(
    intent: SimpleContext<ContentScreenState, NewsSideEffect>,
    error: Throwable
) {
    intent.postSideEffect(NewsSideEffect.CommentDeleteError)
}
