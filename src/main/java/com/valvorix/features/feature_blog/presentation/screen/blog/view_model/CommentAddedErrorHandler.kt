/*
 * Recovers from an error while adding a comment by logging it and emitting the current screen
 * state to the collector, so the state that follows is the unchanged one.
 */
package com.valvorix.features.feature_blog.presentation.screen.blog.view_model

import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenEffect
import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

private suspend fun FlowCollector<BlogScreenState>.handleCommentAddedError(
    error: Throwable,
    intent: SimpleSyntax<BlogScreenState, BlogScreenEffect>,
) {
    Logger.ErrorLogger.logError(error)
    // Emits intent.state exactly as the container holds it now, with no changes.
    emit(intent.state)
}
