package com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.view_model

import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state.TagTeamMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * The Throwable is not passed to the reducer, so every failure leads to the same error state.
 */
internal suspend fun SimpleSyntax<TagTeamMatchesScreenState, *>.applyLoadingError(
    model: TagTeamMatchesViewModel,
    error: Throwable,
) = reduce {
    with(model.screenStateReducer) {
        setError(
            screenState = state,
        )
    }
}
