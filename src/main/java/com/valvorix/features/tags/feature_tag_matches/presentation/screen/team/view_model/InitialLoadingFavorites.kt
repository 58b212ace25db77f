package com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.view_model

import com.valvorix.common.common_models.domain.match.MatchFilters

/**
 * Returns the interactor's favorite-match info to the caller unchanged.
 */
private suspend fun TagTeamMatchesViewModel.loadFavoriteMatchesInfo(
    filters: MatchFilters,
) = favoriteMatchesInfoInteractor.getFavoriteMatchesInfo()
