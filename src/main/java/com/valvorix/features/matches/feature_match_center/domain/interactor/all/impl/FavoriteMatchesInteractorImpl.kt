/*
 * Writes true to the repository's shown swipe menu flag. CheckShouldShowSwipeMenuInteractorImpl
 * reads a flag of that name and inverts it to decide whether the menu should be shown.
 */
package com.valvorix.features.matches.feature_match_center.domain.interactor.all.impl

import com.valvorix.features.matches.feature_match_center.domain.interactor.FavoriteMatchesInteractor
import com.valvorix.features.matches.feature_match_center.domain.repository.MatchesRepository

internal class FavoriteMatchesInteractorImpl(
    private val matchesRepository: MatchesRepository
) : FavoriteMatchesInteractor {

    /**
     * Every call stores the swipe menu hint as shown.
     */
    override suspend fun execute() = matchesRepository.setShownSwipeMenuFlag(shown = true)
}
