package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Resets the comment edit state after a failed edit and posts the edit error side effect.
 *
 * @param mvi The view model whose reducer is used.
 */
internal suspend fun SimpleSyntax<ContentScreenState, NewsSideEffect>.finishCommentEdit(
    mvi: NewsViewModel,
) {
    // The edit state is reset before the error side effect, so editing is already finished when
    // the error appears.
    reduce { mvi.stateReducer.finishCommentEdit(state = state) }
    postSideEffect(NewsSideEffect.ShowEditCommentError)
}
