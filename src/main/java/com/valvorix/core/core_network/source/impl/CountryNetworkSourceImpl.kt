/*
 * Fetches football country lists over GraphQL through Apollo and turns each response into domain
 * Country lists with CountryMapper. Both methods run one query, walk the nullable response path,
 * and throw EmptyServerDataException when the data or any step on that path is null. Callers
 * therefore get either a mapped list or an exception, never null.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.valvorix.common.common_models.domain.country.Country
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.core.core_network.GetCountriesQuery
import com.valvorix.core.core_network.GetMatchCenterCountriesRecommendedQuery
import com.valvorix.core.core_network.mapper.CountryMapper
import com.valvorix.core.core_network.source.AuthSource

class CountryNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val countryMapper: CountryMapper,
) : AuthSource {
    /**
     * Reads stat.football.statRecommendedCountriesWithMatch and maps it with mapCountryItems, not
     * with mapCountries as getCountries does.
     */
    override suspend fun getMatchCenterRecommendedCountries(): List<Country> = apolloClient.query(
        GetMatchCenterCountriesRecommendedQuery(),
    )
        .execute()
        .data
        ?.stat
        ?.football
        ?.statRecommendedCountriesWithMatch
        ?.let { statRecommendedCountriesWithMatch ->
            countryMapper.mapCountryItems(statRecommendedCountriesWithMatch)
        }
        ?: throw EmptyServerDataException("GetCountriesQuery")

    /**
     * Countries come from the stat_countryActiveList field.
     */
    override suspend fun getCountries(): List<Country> = apolloClient.query(
        GetCountriesQuery(),
    )
        .execute()
        .data
        ?.stat
        ?.football
        ?.stat_countryActiveList
        ?.let { statCountryItems ->
            countryMapper.mapCountries(statCountryItems)
        }
        ?: throw EmptyServerDataException("GetCountriesQuery")
}
