package com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.view_model

import com.valvorix.core.core_network.models.MatchesData
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state.TagTeamMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Uses the same onMatchesLoaded reducer as load-more, so that reducer alone decides how new data
 * meets existing state.
 */
private suspend fun TagTeamMatchesViewModel.reloadMatchesReplace(
    intent: SimpleSyntax<TagTeamMatchesScreenState, *>,
    matchesData: MatchesData,
) = intent.reduce { screenStateReducer.onMatchesLoaded(state, matchesData) }
