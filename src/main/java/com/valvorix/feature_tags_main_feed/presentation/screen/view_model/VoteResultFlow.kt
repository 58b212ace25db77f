package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedScreenState
import com.valvorix.features.feature_vote_core.domain.VoteResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/** Flow of screen states built from vote results. */
internal class VoteResultFlow(
    private val upstream: Flow<VoteResult>,
    private val viewModel: MainFeedViewModel,
    private val simpleContext: SimpleSyntax<MainFeedScreenState, *>,
) : Flow<MainFeedScreenState> {
    /**
     * Every collect call subscribes to upstream again; each vote result yields exactly one state,
     * mapped from the state current at that moment.
     */
    override suspend fun collect(collector: FlowCollector<MainFeedScreenState>) {
        upstream.collect(
            VoteResultMapCollector(
                downstream = collector,
                viewModel = viewModel,
                simpleContext = simpleContext,
            ),
        )
    }
}
