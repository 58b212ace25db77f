/*
 * Handles a failed subscription by logging the error, then emitting an error state derived from
 * the container's current state to the receiving collector, so the failure travels downstream like
 * any other state.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class SubscribeBlogErrorHandler(
    private val model: PostViewModel,
    private val context: SimpleSyntax<ContentScreenState, PostSideEffect>,
) {
    suspend fun FlowCollector<ContentScreenState>.handle(error: Throwable) {
        Logger.logError(error)
        emit(
            model.postStateReducer.withError(context.state, isSuccess = false, error = error),
        )
    }
}
