/*
 * Fallback for failures in the vote-result state flow: it logs the throwable and emits the
 * intent's present state, so the screen keeps its last value.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * Call handleError within this object's scope, because it is a member extension.
 */
internal class VoteResultNotificationsErrorHandler(private val intent: SimpleSyntax<ContentScreenState, *>) {

    // Logs the failure and falls back to the current state.
    suspend fun FlowCollector<ContentScreenState>.handleError(e: Throwable) {
        Logger.error(e)
        emit(intent.state)
    }
}
