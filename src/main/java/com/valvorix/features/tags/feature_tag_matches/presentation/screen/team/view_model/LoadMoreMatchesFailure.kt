package com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.view_model

import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state.TagTeamMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Every failure leads to the same onLoadMoreError state, whatever the throwable is.
 */
private suspend fun TagTeamMatchesViewModel.loadMoreMatchesFailure(
    intent: SimpleSyntax<TagTeamMatchesScreenState, *>,
    error: Throwable,
) = intent.reduce { screenStateReducer.onLoadMoreError(state) }
