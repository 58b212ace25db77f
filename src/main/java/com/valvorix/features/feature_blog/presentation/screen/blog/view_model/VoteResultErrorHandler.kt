/*
 * Handles a failure in the vote-result pipeline. Its signature, a collector plus the thrown error,
 * fits a catch-style block that can still emit.
 */
package com.valvorix.features.feature_blog.presentation.screen.blog.view_model

import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class VoteResultErrorHandler(
    private val intent: SimpleSyntax<BlogScreenState, *>,
) {
    // Logs the failure and falls back to the current state.
    suspend operator fun invoke(
        collector: FlowCollector<BlogScreenState>,
        e: Throwable,
    ) {
        Logger.ErrorLogger.error(e)
        // Emitting the unchanged container state means a downstream state collector reapplies what
        // is already held, so the screen stays as it was.
        collector.emit(intent.state)
    }
}
