/*
 * Error path for the comment-count pipeline. The throwable is logged, then the current screen
 * state is emitted to the given collector, so the collector still receives a value.
 */
package com.valvorix.features.feed.feature_feed_news.presentation.screen

import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.features.feed.feature_feed_news.presentation.screen.state.NewsScreenEffect
import com.valvorix.features.feed.feature_feed_news.presentation.screen.state.NewsScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun SimpleSyntax<NewsScreenState, NewsScreenEffect>.commentAddedErrorHandler(
    collector: FlowCollector<NewsScreenState>,
    e: Throwable
) {
    // Logging comes first, so the error is recorded even if emitting the state throws.
    Logger.logError(e)
    // Fall back to the current state
    collector.emit(state)
}
