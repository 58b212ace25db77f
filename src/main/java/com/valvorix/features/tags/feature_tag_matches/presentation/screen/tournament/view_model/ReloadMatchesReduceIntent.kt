package com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.view_model

import com.valvorix.core.core_network.models.MatchesData
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.LinkAction
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.state.TournamentState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<TournamentState, LinkAction>.reloadMatchesReduceIntent(
    model: TagTournamentMatchesViewModel,
    matches: MatchesData,
) {
    // Replaces the whole state with the result of reduceMatches, which is called inside with on
    // screenStateReducer.
    reduce {
        with(model.screenStateReducer) { reduceMatches(state, matches) }
    }
}
