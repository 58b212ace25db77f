/*
 * Fetches football match data from a GraphQL server through Apollo and turns it into
 * MatchStateSource results with MatchCenterMapper. Each load runs one query, walks the nullable
 * stat and football path, and throws EmptyServerDataException naming the query when no result
 * comes out.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.core.core_network.GetMatchesByCountryQuery
import com.valvorix.core.core_network.MatchCenterQuery
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.MatchCenterMapper
import com.valvorix.core.core_network.models.match_center.MatchCenterResponse
import com.valvorix.core.core_network.source.MatchStateSource

class MatchCenterNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val matchCenterMapper: MatchCenterMapper,
    private val localeMapper: LanguageMapper,
) : MatchStateSource {
    /**
     * Because let has no safe call, the mapper also receives a null fragment, and the exception
     * fires only when the mapper returns null. The loaded flag is true only for MATCH_LIVE; a null
     * state gives false.
     */
    override suspend fun loadTournamentsWithMatches(
        date: String,
        countryCode: String,
        timezone: String,
        state: MatchState?,
    ): MatchCenterResponse =
        apolloClient
            .query(MatchCenterQuery(date = date, timezone = timezone))
            .execute()
            .data
            ?.stat
            ?.football
            ?.statMatchesLiteByDate
            ?.matchCenterFragment
            .let { item ->
                matchCenterMapper.toMatchCenterResponse(
                    match = item,
                    isInitialMatchesDataLoaded = state == MatchState.MATCH_LIVE,
                )
                    ?: throw EmptyServerDataException("MatchCenterQuery")
            }

    /**
     * The mapper runs only on a non-null statCountry, and the country code is sent as the query's
     * locale.
     */
    override suspend fun loadMatchesByCountry(countryCode: String, date: String) =
        apolloClient
            .query(GetMatchesByCountryQuery(locale = countryCode))
            .execute()
            .data
            ?.stat
            ?.football
            ?.statCountry
            ?.let(matchCenterMapper::toMatchesByCountry)
            ?: throw EmptyServerDataException("GetMatchesByCountryQuery")
}
