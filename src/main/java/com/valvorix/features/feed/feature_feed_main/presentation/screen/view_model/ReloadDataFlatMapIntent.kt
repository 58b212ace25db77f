package com.valvorix.features.feed.feature_feed_main.presentation.screen.view_model

import com.valvorix.features.feed.feature_feed_core.domain.models.MainFeedData
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenEffect
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class ReloadDataFlatMapIntent(
    private val viewModel: MainFeedSportsViewModel,
    private val intent: SimpleSyntax<MainFeedScreenState, MainFeedScreenEffect>
) {

    suspend operator fun invoke(
        collector: FlowCollector<MainFeedScreenState>,
        feedData: MainFeedData
    ) {
        // Forwards every state from the sport flow to the collector until that flow completes. A
        // missing selected sport gives an empty id rather than null, so sportFlow is still called.
        collector.emitAll(
            ReloadDataMapFlow(
                viewModel.sportFlow(
                    feedData.feedDataModel.selectedSport?.id.orEmpty()
                ),
                viewModel,
                intent,
                feedData
            )
        )
    }
}
