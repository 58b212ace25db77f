package com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.view_model

/**
 * Takes no tag or tournament argument, so the result is not scoped to this screen.
 */
private suspend fun TagTournamentMatchesViewModel.loadFavoriteMatchesInfo() =
    getFavoriteMatchesInfoInteractor.invoke()
