package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Initiates comment editing mode and forwards the text to the side effect channel.
 *
 * @param mvi The view model whose reducer is used.
 * @param commentId Identifier of the edited comment.
 * @param text The current comment text.
 */
internal suspend fun SimpleSyntax<ContentScreenState, NewsSideEffect>.beginCommentEdit(
    mvi: NewsViewModel,
    commentId: String,
    text: String,
) {
    // The state records only the comment id; the reducer never receives the text.
    reduce {
        mvi.stateReducer.beginCommentEdit(
            state = state,
            commentId = commentId,
        )
    }
    // The text reaches the UI only through this side effect, which is sent after edit mode is set.
    postSideEffect(NewsSideEffect.StartCommentEdit(text))
}
