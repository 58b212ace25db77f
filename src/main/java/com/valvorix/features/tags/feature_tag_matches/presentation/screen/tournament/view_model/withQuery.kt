package com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.view_model

import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.state.TournamentState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * The query reaches the screen reducer unchanged; trimming and empty-string handling, if any,
 * happen there.
 */
private suspend fun <SE : Any> SimpleSyntax<TournamentState, SE>.withQuery(
    viewModel: TagTournamentMatchesViewModel,
    query: String,
) = reduce {
    viewModel.screenStateReducer.withQuery(state, query)
}
