package com.valvorix.features.matches.feature_match_center.domain.interactor.all.impl

import com.valvorix.common.common_utils.result_api.map
import com.valvorix.features.matches.feature_match_center.domain.interactor.all.AllScreenAnalyticsInteractor
import com.valvorix.features.matches.feature_match_center.domain.repository.MatchesRepository

internal class CheckShouldShowSwipeMenuInteractorImpl(
    private val matchesRepository: MatchesRepository
) : AllScreenAnalyticsInteractor {

    /**
     * The repository stores a shown flag, so it is inverted here: true means show the swipe menu.
     */
    override suspend fun execute() =
        matchesRepository.getShownSwipeMenuFlag().map { shouldHide ->
            shouldHide.not()
        }
}
