package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * Posts an error side effect when deleting a comment fails.
 *
 * @param error Received error instance.
 */
internal suspend fun SimpleSyntax<ContentScreenState, NewsSideEffect>.deleteCurrentUserCommentError(
    @Suppress("UNUSED_PARAMETER") error: Throwable,
) {
    // The error is ignored. Every failure posts this same side effect and leaves the screen state
    // unchanged.
    postSideEffect(NewsSideEffect.ShowDeleteCommentError)
}
