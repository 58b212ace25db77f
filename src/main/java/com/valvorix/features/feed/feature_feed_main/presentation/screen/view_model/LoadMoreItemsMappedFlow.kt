package com.valvorix.features.feed.feature_feed_main.presentation.screen.view_model

import com.valvorix.features.feed.feature_feed_core.domain.models.FeedDataModel
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenEffect
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

// Maps each loaded feed page to a new screen state built from the current one.
internal class LoadMoreItemsMappedFlow(
    private val upstream: Flow<FeedDataModel>,
    private val viewModel: MainFeedSportsViewModel,
    private val context: SimpleSyntax<MainFeedScreenState, MainFeedScreenEffect>,
) : Flow<MainFeedScreenState> {
    /**
     * Cold flow: each collect subscribes to upstream afresh, and each page is reduced against the
     * state read when it arrives, not when this flow was built.
     */
    override suspend fun collect(collector: FlowCollector<MainFeedScreenState>) {
        upstream.collect(LoadMoreItemsMappedCollector(collector, viewModel, context))
    }
}
