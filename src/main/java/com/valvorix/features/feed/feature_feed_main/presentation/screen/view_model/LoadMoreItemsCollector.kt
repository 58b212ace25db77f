package com.valvorix.features.feed.feature_feed_main.presentation.screen.view_model

import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenEffect
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class LoadMoreItemsCollector(private val intent: SimpleSyntax<MainFeedScreenState, MainFeedScreenEffect>) :
    FlowCollector<MainFeedScreenState> {
    override suspend fun emit(value: MainFeedScreenState) {
        // The emitted state replaces the current one as a whole.
        intent.reduce { value }
        // LoadMoreRequested is posted only for error states, and only after that state has been
        // applied.
        if (value.hasError) {
            intent.postSideEffect(MainFeedScreenEffect.LoadMoreRequested)
        }
    }
}
