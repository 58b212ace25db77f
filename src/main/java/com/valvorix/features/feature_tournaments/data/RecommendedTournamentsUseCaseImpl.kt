/*
 * Serves GetRecommendedInteractor by forwarding the call unchanged to the repository and returning
 * whatever result it produces.
 */
package com.valvorix.features.feature_tournaments.data

import com.valvorix.features.feature_tournaments.domain.GetRecommendedInteractor
import com.valvorix.features.feature_tournaments.domain.TournamentsRepository

class RecommendedTournamentsUseCaseImpl(private val repository: TournamentsRepository) :
    GetRecommendedInteractor {

    override suspend fun getRecommendedTournaments() =
        repository.getRecommendedTournaments()
}
