package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import com.valvorix.feature_tags_main_feed.presentation.screen.ComplaintReportEvent
import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

private suspend fun SimpleSyntax<MainFeedScreenState, ComplaintReportEvent>.setTournamentTeamRanks(
    viewModel: MainFeedViewModel,
    list: List<MainFeedPageTournamentTeamRankModel>,
) {
    // Ranks go through the view model's reducer and are applied to the state seen inside reduce.
    reduce {
        viewModel.stateReducer.withTournamentTeamRanks(
            state = state,
            list = list,
        )
    }
}
