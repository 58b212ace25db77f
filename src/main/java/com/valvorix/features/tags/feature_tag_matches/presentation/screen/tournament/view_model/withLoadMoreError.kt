package com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.view_model

import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.state.TournamentState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * No error detail is passed in; the reducer derives the failure state from the current state
 * alone.
 */
private suspend fun <SE : Any> SimpleSyntax<TournamentState, SE>.withLoadMoreError(
    viewModel: TagTournamentMatchesViewModel,
) = reduce {
    viewModel.screenStateReducer.withLoadMoreError(state)
}
