/*
 * Error fallback for the comment-added state flow: it logs the throwable and re-emits the intent's
 * present state, so downstream still receives a valid value. Because handleError is a member
 * extension, it can only be called within this handler's scope, for example inside with(handler).
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class CommentAddedNotificationsErrorHandler(private val intent: SimpleSyntax<ContentScreenState, *>) {

    // Logs the failure and falls back to the current state.
    suspend fun FlowCollector<ContentScreenState>.handleError(e: Throwable) {
        Logger.error(e)
        // The state is read at the moment of failure.
        emit(intent.state)
    }
}
