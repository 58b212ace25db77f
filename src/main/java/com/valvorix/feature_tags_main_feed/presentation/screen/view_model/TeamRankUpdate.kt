package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import com.valvorix.common.common_models.domain.team.TeamRank
import com.valvorix.feature_tags_main_feed.presentation.screen.ComplaintReportEvent
import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

private suspend fun SimpleSyntax<MainFeedScreenState, ComplaintReportEvent>.setTeamRank(
    viewModel: MainFeedViewModel,
    teamRank: TeamRank?,
) {
    reduce {
        // A null teamRank is passed on unchanged; the reducer decides what a missing rank does to
        // the state.
        viewModel.stateReducer.withTeamRank(
            state = state,
            teamRank = teamRank,
        )
    }
}
