package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import com.valvorix.common.common_models.domain.ListState
import com.valvorix.feature_tags_main_feed.presentation.screen.ComplaintReportEvent
import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

class LoadMoreMappedFlow(
    private val source: Flow<ListState<*>>,
    private val viewModel: MainFeedViewModel,
    private val intent: SimpleSyntax<MainFeedScreenState, ComplaintReportEvent>,
) : Flow<MainFeedScreenState> {
    /**
     * Nothing runs until collected, and each collect subscribes to source again, mapping every
     * ListState through LoadMoreMapCollector.
     */
    override suspend fun collect(collector: FlowCollector<MainFeedScreenState>) {
        source.collect(LoadMoreMapCollector(collector, viewModel, intent))
    }
}
