package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import com.valvorix.common.common_models.domain.ListState
import com.valvorix.feature_tags_main_feed.presentation.screen.ComplaintReportEvent
import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

class LoadMoreMapCollector(
    private val downstream: FlowCollector<MainFeedScreenState>,
    private val viewModel: MainFeedViewModel,
    private val intent: SimpleSyntax<MainFeedScreenState, ComplaintReportEvent>,
) : FlowCollector<ListState<*>> {
    override suspend fun emit(value: ListState<*>) {
        // The intent's state is read on each emit, so every ListState result builds on the latest
        // reduced state.
        downstream.emit(viewModel.stateReducer.toLoadMoreResultState(intent.state, value))
    }
}
