package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import com.valvorix.feature_tags_main_feed.presentation.screen.ComplaintReportEvent
import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

private class LoadMoreCollector(
    private val intent: SimpleSyntax<MainFeedScreenState, ComplaintReportEvent>,
) : FlowCollector<MainFeedScreenState> {
    override suspend fun emit(value: MainFeedScreenState) {
        // An error posts a message but does not stop the emitted state from being applied below.
        if (value.error != null) {
            intent.postSideEffect(ComplaintReportEvent.ShowError)
        }
        // The emitted state replaces the current one, not the state inside reduce.
        intent.reduce {
            // loadState is always cleared, whatever the emitted state carried.
            value.copy(loadState = null)
        }
    }
}
