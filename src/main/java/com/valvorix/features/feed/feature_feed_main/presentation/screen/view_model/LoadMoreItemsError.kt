package com.valvorix.features.feed.feature_feed_main.presentation.screen.view_model

import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenEffect
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun FlowCollector<MainFeedScreenState>.emitLoadMoreError(
    model: MainFeedSportsViewModel,
    intent: SimpleSyntax<MainFeedScreenState, MainFeedScreenEffect>,
    error: Throwable
) {
    // The error is logged before the error state is emitted, so it is recorded even if emitting
    // fails.
    Logger.logError(error)
    emit(model.reducer.loadMoreError(intent.state))
}
