package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import com.valvorix.feature_tags_main_feed.presentation.screen.ComplaintReportEvent
import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

private suspend fun SimpleSyntax<MainFeedScreenState, ComplaintReportEvent>.setPlayerRecommendations(
    viewModel: MainFeedViewModel,
    list: List<PlayerRecommendationModel>,
) {
    // The reducer gets the state current inside reduce, so the list lands on the newest state.
    reduce {
        viewModel.stateReducer.withPlayerRecommendations(
            state = state,
            list = list,
        )
    }
}
