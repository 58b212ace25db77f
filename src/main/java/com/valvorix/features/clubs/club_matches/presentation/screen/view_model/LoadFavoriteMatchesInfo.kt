/*
 * Returns the result of the favorite matches info interactor's execute call unchanged.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.view_model

internal suspend fun ClubMatchesViewModel.loadFavoriteMatchesInfo() =
    getFavoriteMatchesInfoInteractor.execute()
