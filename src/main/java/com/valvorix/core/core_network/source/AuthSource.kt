package com.valvorix.core.core_network.source

import com.valvorix.common.common_models.domain.country.Country

/** The countries of the match center. */
interface AuthSource {
    suspend fun getMatchCenterRecommendedCountries(): List<Country>

    suspend fun getCountries(): List<Country>
}
