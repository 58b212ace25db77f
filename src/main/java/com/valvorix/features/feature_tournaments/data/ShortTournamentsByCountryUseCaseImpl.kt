/*
 * Serves GetShortTournamentListByCountryIdInteractor by passing the id straight to the repository.
 * Nothing is validated or mapped here, so an empty id reaches the repository as it is.
 */
package com.valvorix.features.feature_tournaments.data

import com.valvorix.features.feature_tournaments.domain.GetShortTournamentListByCountryIdInteractor
import com.valvorix.features.feature_tournaments.domain.TournamentsRepository

class ShortTournamentsByCountryUseCaseImpl(
    private val repository: TournamentsRepository
) : GetShortTournamentListByCountryIdInteractor {

    override suspend fun getShortTournamentListByCountryId(id: String) =
        repository.getShortTournamentListByCountryId(id)
}
