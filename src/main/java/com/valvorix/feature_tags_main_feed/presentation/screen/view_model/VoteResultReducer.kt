package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/** Sets every received state as the new screen state. */
internal class VoteResultReducer(
    private val simpleContext: SimpleSyntax<MainFeedScreenState, *>,
) : FlowCollector<MainFeedScreenState> {
    /**
     * Replaces the state outright, discarding any reduce that ran after this value was computed.
     */
    override suspend fun emit(value: MainFeedScreenState) {
        simpleContext.reduce { value }
    }
}
