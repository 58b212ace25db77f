/*
 * Serves both country lists from AuthSource and runs each request inside
 * resultHandler.catchingResult, so callers get the handler's result type.
 */
package com.valvorix.common.common_bl.countries.data

import com.valvorix.common.common_bl.countries.domain.CountriesRepository
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.AuthSource

/**
 * Nothing is cached here: every call reaches countryNetworkSource again through
 * resultHandler.catchingResult.
 */
class CountriesRepositoryImpl(
    private val resultHandler: ResultHandler,
    private val countryNetworkSource: AuthSource
) : CountriesRepository {

    /**
     * Return types are inferred from catchingResult, so they follow whatever that handler returns
     * for each source call.
     */
    override suspend fun getMatchCenterRecommendedCountries() =
        resultHandler.catchingResult {
            countryNetworkSource.getMatchCenterRecommendedCountries()
        }

    override suspend fun getCountries() =
        resultHandler.catchingResult {
            countryNetworkSource.getCountries()
        }

}
