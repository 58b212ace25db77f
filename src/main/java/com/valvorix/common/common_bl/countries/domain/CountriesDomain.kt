/*
 * Declares the countries repository and two interactors, and implements those interactors as
 * internal classes. GetCountriesInteractorImpl forwards to getCountries, and
 * CountriesInteractorDelegate forwards to getMatchCenterRecommendedCountries. Both return the
 * repository's Result2 as it is.
 */
package com.valvorix.common.common_bl.countries.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.country.Country
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource

interface CountriesRepository {
    suspend fun getMatchCenterRecommendedCountries(): Result2<List<Country>>
    suspend fun getCountries(): Result2<List<Country>>
}

/** All countries of the match center. */
interface GetCountriesInteractor {
    suspend fun execute(): Result2<List<Country>>
}

/** The countries the match center recommends. */
interface CountriesInteractor {
    suspend fun execute(): Result2<List<Country>>
}

internal class GetCountriesInteractorImpl(
    private val countriesRepository: CountriesRepository,
    private val settingsLocalSource: SettingsLocalSource,
) : GetCountriesInteractor {
    override suspend fun execute() = countriesRepository.getCountries()
}

internal class CountriesInteractorDelegate(
    private val countriesRepository: CountriesRepository,
) : CountriesInteractor {
    override suspend fun execute() = countriesRepository.getMatchCenterRecommendedCountries()
}
