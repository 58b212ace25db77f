package com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.view_model

import com.valvorix.core.core_network.models.MatchesData
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state.TagTeamMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Hands the fetched page to onMatchesLoaded, which decides how it combines with the matches
 * already in state.
 */
private suspend fun TagTeamMatchesViewModel.loadMoreMatchesAppend(
    intent: SimpleSyntax<TagTeamMatchesScreenState, *>,
    matchesData: MatchesData,
) = intent.reduce { screenStateReducer.onMatchesLoaded(state, matchesData) }
