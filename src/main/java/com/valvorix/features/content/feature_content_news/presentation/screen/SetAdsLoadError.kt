package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Reduces the screen state with a string value received while loading ads.
 *
 * @param mvi The view model whose reducer is used.
 * @param message The value received while loading ads.
 */
internal suspend fun SimpleSyntax<ContentScreenState, NewsSideEffect>.setAdsLoadError(
    mvi: NewsViewModel,
    message: String,
) {
    // The message is kept in the state only. Unlike the comment errors, an ad load failure posts
    // no side effect.
    reduce {
        mvi.stateReducer.setAdsLoadError(
            state = state,
            message = message,
        )
    }
}
