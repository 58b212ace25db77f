package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.core.core_network.LastFiveItemAdapter
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.SportsMapper
import com.valvorix.core.core_network.source.SessionSource

/**
 * The sports list (GetSports). The operation takes no language, so the server's default names come back
 * whatever language the caller passes.
 */
class SportsNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val sportsMapper: SportsMapper,
    private val localeMapper: LanguageMapper,
) : SessionSource {

    override suspend fun loadSession(language: String): Result2<List<Category>> = try {
        val sports = apolloClient.query(LastFiveItemAdapter()).execute().dataOrThrow().sports.sportsFragment.sportList
        Result2.Success(sportsMapper.toSports(sports))
    } catch (e: Exception) {
        Result2.Error(error = e)
    }
}
