package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/** Logs a failure of the vote result flow and emits the unchanged state instead. */
internal class VoteResultErrorHandler(private val simpleContext: SimpleSyntax<MainFeedScreenState, *>) {
    suspend fun handle(
        collector: FlowCollector<MainFeedScreenState>,
        error: Throwable,
    ) {
        Logger.logError(error)
        // The error is not rethrown, so collection ends quietly and downstream gets the current,
        // unchanged state.
        collector.emit(simpleContext.state)
    }
}
