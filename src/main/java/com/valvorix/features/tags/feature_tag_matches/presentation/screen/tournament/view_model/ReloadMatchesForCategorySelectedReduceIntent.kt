package com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.view_model

import com.valvorix.core.core_network.models.MatchesData
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.LinkAction
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.state.TournamentState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<TournamentState, LinkAction>.reloadMatchesForCategorySelectedReduceIntent(
    model: TagTournamentMatchesViewModel,
    matches: MatchesData,
) {
    // Same reduction as the plain reload, so any change to reduceMatches affects both paths.
    reduce {
        with(model.screenStateReducer) {
            reduceMatches(state, matches)
        }
    }
}
