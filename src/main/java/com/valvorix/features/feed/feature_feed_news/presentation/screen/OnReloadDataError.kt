/*
 * Handles a failed feed reload by logging the throwable and emitting an error state into the
 * reload flow.
 */
package com.valvorix.features.feed.feature_feed_news.presentation.screen

import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.features.feed.feature_feed_news.presentation.screen.state.NewsScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun FlowCollector<NewsScreenState>.onReloadDataError(
    viewModel: NewsFeedViewModel,
    intent: SimpleSyntax<NewsScreenState, NewsFeedEffect>,
    e: Throwable,
) {
    Logger.logError(e)
    // The reducer builds the error state from the intent's current state, not from a fresh state.
    emit(viewModel.getNewsStateReducer().showError(intent.state))
}
