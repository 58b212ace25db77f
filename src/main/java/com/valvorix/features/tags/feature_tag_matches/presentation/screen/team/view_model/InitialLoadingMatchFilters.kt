package com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.view_model

import com.valvorix.common.common_models.domain.match.MatchFilters
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state.TagTeamMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

private suspend fun TagTeamMatchesViewModel.initialLoadingMatchFilters(
    intent: SimpleSyntax<TagTeamMatchesScreenState, *>,
    filters: MatchFilters,
) {
    // The filters are applied first, so onFiltersLoaded sees a state that already holds them.
    intent.reduce { filterStateReducer.applyFilters(state, filters) }
    // This is a second reduce, so the state is updated twice.
    intent.reduce { screenStateReducer.onFiltersLoaded(state) }
}
