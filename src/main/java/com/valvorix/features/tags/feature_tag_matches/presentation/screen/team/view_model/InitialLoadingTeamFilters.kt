package com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.view_model

/**
 * Filters are looked up by the view model's tagObjectId.
 */
private suspend fun TagTeamMatchesViewModel.initialLoadingTeamFilters(
    teamName: String,
) = teamFiltersInteractor.loadFilters(tagObjectId)
