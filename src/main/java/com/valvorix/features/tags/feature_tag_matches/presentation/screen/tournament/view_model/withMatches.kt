package com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.view_model

import com.valvorix.common.common_models.domain.match.MatchModel
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.state.TournamentState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Two reduces in order: the filter state takes the match first, then loading is marked finished,
 * so loading never ends before the match is in state.
 */
private suspend fun <SE : Any> SimpleSyntax<TournamentState, SE>.withMatches(
    viewModel: TagTournamentMatchesViewModel,
    match: MatchModel,
) {
    reduce {
        viewModel.filterStateReducer.withMatches(
            previousState = state,
            match = match,
            tournamentId = viewModel.tournamentId,
            sportName = viewModel.tagTitle,
        )
    }
    reduce { viewModel.screenStateReducer.withLoadingFinished(state) }
}
