/*
 * Gets the matches for one country by passing the country id straight to the repository and
 * returning whatever it returns.
 */
package com.valvorix.features.matches.feature_match_center.domain.interactor.country

import com.valvorix.features.matches.feature_match_center.domain.repository.MatchesRepository

internal class CountryMatchesInteractorImpl(
    private val matchesRepository: MatchesRepository
) : CountryMatchesInteractor {

    override suspend fun execute(countryId: String) = matchesRepository.getMatchesByCountry(countryId = countryId)
}
