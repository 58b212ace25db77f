package com.valvorix.features.feed.feature_feed_main.presentation.screen.view_model

import com.valvorix.features.feed.feature_feed_core.domain.models.MainFeedData
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenEffect
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * Collector that turns each feed item list into a screen state.
 */
internal class ReloadDataMapEmitter(
    private val downstream: FlowCollector<MainFeedScreenState>,
    private val model: MainFeedSportsViewModel,
    private val context: SimpleSyntax<MainFeedScreenState, MainFeedScreenEffect>,
    private val feedData: MainFeedData
) : FlowCollector<List<FeedItem>> {
    override suspend fun emit(feedMessages: List<FeedItem>) {
        // context.state is read when each list arrives, so the list is reduced against the latest
        // state, not the state at reload start.
        val mappedFeedItems = model.reducer.reduceFeedData(context.state, feedData, feedMessages)
        downstream.emit(mappedFeedItems)
    }
}
