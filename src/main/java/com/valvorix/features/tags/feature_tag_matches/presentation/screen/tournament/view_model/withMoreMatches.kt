package com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.view_model

import com.valvorix.core.core_network.models.MatchesData
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.state.TournamentState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Appends the next page via the screen reducer, reading the state current when this reduce runs.
 */
private suspend fun <SE : Any> SimpleSyntax<TournamentState, SE>.withMoreMatches(
    viewModel: TagTournamentMatchesViewModel,
    matches: MatchesData,
) = reduce {
    viewModel.screenStateReducer.withMoreMatches(state, matches)
}
