package com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.view_model

/**
 * Requests tournament filters scoped to this view model's tagObjectId.
 */
private suspend fun TagTournamentMatchesViewModel.loadTournamentMatches() =
    getTournamentFiltersInteractor.invoke(tagObjectId = tagObjectId)
