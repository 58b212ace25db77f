package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import com.valvorix.feature_tags_main_feed.presentation.screen.ComplaintReportEvent
import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<MainFeedScreenState, ComplaintReportEvent>.selectTournament(
    tournamentId: String,
    viewModel: MainFeedViewModel,
) {
    // Nothing to do when the tournament is already selected
    if (tournamentId == this.state.selectedTeamRankTournamentId) return

    // The selection is stored before the table reloads. A repeated id returns above and triggers
    // no reload.
    reduce { viewModel.stateReducer.selectTeamRankTournament(state, tournamentId) }

    viewModel.loadTeamRankTable()
}
