package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountUpdate
import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/** Flow of screen states built from comment count updates. */
internal class CommentAddedFlow(
    private val upstream: Flow<CommentCountUpdate>,
    private val viewModel: MainFeedViewModel,
    private val simpleContext: SimpleSyntax<MainFeedScreenState, *>,
) : Flow<MainFeedScreenState> {
    /**
     * Each call to collect starts a new collection of upstream with its own mapping collector;
     * exceptions from upstream or the collector reach the caller.
     */
    override suspend fun collect(collector: FlowCollector<MainFeedScreenState>) {
        upstream.collect(
            CommentAddedMapCollector(
                downstream = collector,
                viewModel = viewModel,
                simpleContext = simpleContext,
            ),
        )
    }
}
