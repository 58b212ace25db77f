package com.valvorix.features.feed.feature_feed_main.presentation.screen.view_model

import com.valvorix.features.feed.feature_feed_core.domain.models.FeedDataModel
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenEffect
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class LoadMoreItemsMappedCollector(
    private val downstream: FlowCollector<MainFeedScreenState>,
    private val viewModel: MainFeedSportsViewModel,
    private val context: SimpleSyntax<MainFeedScreenState, MainFeedScreenEffect>,
) : FlowCollector<FeedDataModel> {
    /**
     * Reads context.state on every emit rather than once, so each page is merged into whatever
     * state is current at that moment.
     */
    override suspend fun emit(value: FeedDataModel) = downstream.emit(
        viewModel.reducer.withFeedData(
            state = context.state,
            feedDataModel = value,
        ),
    )
}
