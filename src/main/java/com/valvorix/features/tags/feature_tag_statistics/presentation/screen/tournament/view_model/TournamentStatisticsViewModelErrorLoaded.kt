package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.view_model

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.state.TournamentStatisticsScreenState

/**
 * The new state comes wholly from the shared reducer; the current state is not passed to it.
 */
internal suspend fun SimpleSyntax<TournamentStatisticsScreenState, *>.errorLoaded(
    error: Throwable,
    viewModel: TournamentStatisticsViewModel,
) {
    reduce {
        viewModel.stateReducer.withError(error)
    }
}
