/*
 * Turns a failure in the comment-added stream into a normal emission. The error is logged, and
 * then the intent's current state is sent on unchanged, so the collector still receives a screen
 * state.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * Handles an error of the comment added notifications in [NewsViewModel]: logs it and emits the current state
 *
 * @param error - Throwable to handle
 * @param intent - block of code to reduce state inside, [SimpleSyntax]
 */
internal suspend fun FlowCollector<ContentScreenState>.handleCommentAddedError(
    error: Throwable,
    intent: SimpleSyntax<ContentScreenState, NewsSideEffect>
) {
    // Logging comes before the emit, so the error is recorded even if the downstream emit suspends
    // or throws.
    Logger.logError(error)
    emit(
        intent.state
    )
}
