package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Reduces the screen state with the edited comment and posts the comment-edited side effect.
 *
 * @param mvi The view model whose reducer and comment id source are used.
 */
internal suspend fun SimpleSyntax<ContentScreenState, NewsSideEffect>.updateEditedComment(
    mvi: NewsViewModel,
) {
    reduce {
        // The provider is read inside the reducer, so the id is whatever it holds when the
        // reduction runs.
        mvi.stateReducer.updateEditedComment(
            state = state,
            currentUserCommentId = mvi.currentUserCommentIdProvider.get(),
        )
    }
    // This runs only after the reduce has been applied.
    postSideEffect(NewsSideEffect.CommentEdited)
}
