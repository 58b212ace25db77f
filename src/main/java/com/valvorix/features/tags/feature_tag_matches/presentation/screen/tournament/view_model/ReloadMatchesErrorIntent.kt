package com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.view_model

import com.valvorix.features.tags.feature_tag_matches.presentation.screen.LinkAction
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.state.TournamentState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<TournamentState, LinkAction>.reloadMatchesErrorIntent(
    model: TagTournamentMatchesViewModel,
) {
    // A failure only changes state through reduceError; no side effect is posted.
    reduce {
        with(model.screenStateReducer) {
            reduceError(state)
        }
    }
}
