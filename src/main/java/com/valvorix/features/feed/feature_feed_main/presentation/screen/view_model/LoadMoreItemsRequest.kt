package com.valvorix.features.feed.feature_feed_main.presentation.screen.view_model

import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenEffect
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun FlowCollector<MainFeedScreenState>.emitLoadMoreRequest(
    model: MainFeedSportsViewModel,
    intent: SimpleSyntax<MainFeedScreenState, MainFeedScreenEffect>
) {
    // The state is read from the intent when this is called, so the request builds on the latest
    // reduced state.
    emit(model.reducer.loadMore(intent.state))
}
