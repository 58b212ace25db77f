package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import com.valvorix.feature_tags_main_feed.presentation.screen.ComplaintReportEvent
import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

private suspend fun MainFeedViewModel.emitLoadingState(
    intent: SimpleSyntax<MainFeedScreenState, ComplaintReportEvent>,
    collector: FlowCollector<MainFeedScreenState>,
) {
    // Built from the intent's state at call time, then sent to the collector rather than reduced
    // here.
    collector.emit(stateReducer.toLoadMoreStartedState(intent.state))
}
