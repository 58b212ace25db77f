package com.valvorix.features.matches.feature_match_center.domain.interactor.all.impl

import com.valvorix.features.matches.feature_match_center.domain.interactor.FavoriteMatchesInteractor
import com.valvorix.features.matches.feature_match_center.domain.repository.MatchesRepository

internal class FavoriteMatchesInteractorImpl(
    private val matchesRepository: MatchesRepository
) : FavoriteMatchesInteractor {

    /**
     * Always passes forceUpdate = true on every call.
     */
    override suspend fun execute() = matchesRepository.getFavoriteMatches(forceUpdate = true)
}
