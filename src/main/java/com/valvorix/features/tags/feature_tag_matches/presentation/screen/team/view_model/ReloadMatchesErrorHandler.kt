package com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.view_model

import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state.TagTeamMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

// Replaces the screen state with the reducer's error state when reloading matches fails.
internal class ReloadMatchesErrorHandler(
    private val intent: SimpleSyntax<TagTeamMatchesScreenState, *>,
    private val viewModel: TagTeamMatchesViewModel,
) {

    /**
     * The throwable is never inspected, so every reload failure leads to the same error state,
     * built from the current state.
     */
    suspend operator fun invoke(throwable: Throwable) {
        intent.reduce {
            viewModel.screenStateReducer.onMatchesLoadError(state)
        }
    }
}
