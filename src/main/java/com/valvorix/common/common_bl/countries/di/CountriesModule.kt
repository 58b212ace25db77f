/*
 * Wires the countries graph: one CountriesRepository over AuthSource and ResultHandler feeds two
 * interactors, GetCountriesInteractorImpl, which also reads SettingsLocalSource, and
 * CountriesInteractorDelegate.
 */
package com.valvorix.common.common_bl.countries.di

import com.valvorix.common.common_bl.countries.data.CountriesRepositoryImpl
import com.valvorix.common.common_bl.countries.domain.CountriesInteractor
import com.valvorix.common.common_bl.countries.domain.CountriesInteractorDelegate
import com.valvorix.common.common_bl.countries.domain.CountriesRepository
import com.valvorix.common.common_bl.countries.domain.GetCountriesInteractor
import com.valvorix.common.common_bl.countries.domain.GetCountriesInteractorImpl
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.AuthSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import dagger.Provides

internal class CountriesModule {

    /**
     * Named arguments keep the handler and the source matched to the right constructor parameters,
     * whatever their order.
     */
    @Provides
    fun provideCountriesRepository(
        resultHandler: ResultHandler,
        countryNetworkSource: AuthSource
    ): CountriesRepository =
        CountriesRepositoryImpl(
            resultHandler = resultHandler,
            countryNetworkSource = countryNetworkSource,
        )

    /**
     * Only this interactor gets SettingsLocalSource alongside the repository; the
     * recommended-countries one below gets the repository alone.
     */
    @Provides
    fun provideGetCountriesInteractor(
        settingsLocalSource: SettingsLocalSource,
        repository: CountriesRepository
    ): GetCountriesInteractor = GetCountriesInteractorImpl(
        countriesRepository = repository,
        settingsLocalSource = settingsLocalSource
    )

    /**
     * The method name says recommended countries, but it binds the general CountriesInteractor
     * interface to CountriesInteractorDelegate.
     */
    @Provides
    fun provideGetRecommendedCountriesInteractor(
        countriesRepository: CountriesRepository
    ): CountriesInteractor = CountriesInteractorDelegate(
        countriesRepository = countriesRepository
    )

}
