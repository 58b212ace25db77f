package com.valvorix.features.feed.feature_feed_main.presentation.screen.view_model

import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenEffect
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class ReloadDataErrorIntent(
    private val viewModel: MainFeedSportsViewModel,
    private val intent: SimpleSyntax<MainFeedScreenState, MainFeedScreenEffect>
) {

    suspend operator fun invoke(collector: FlowCollector<MainFeedScreenState>, e: Throwable) {
        // The error is logged before emitting, so it is recorded even if emitting suspends or
        // throws.
        Logger.logError(e)
        // showError builds from the current screen state, and the throwable only reaches the log.
        collector.emit(
            viewModel.reducer.showError(intent.state)
        )
    }
}
