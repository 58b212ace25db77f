package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.core.core_network.GetPlayerInjuriesQuery
import com.valvorix.core.core_network.GetPlayerPositionsQuery
import com.valvorix.core.core_network.GetPlayersCareerQuery
import com.valvorix.core.core_network.mapper.DatedCommonMapper
import com.valvorix.core.core_network.mapper.DefaultMapper
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.NetworkMapper
import com.valvorix.core.core_network.mapper.PlayerPositionsMapper
import com.valvorix.core.core_network.source.TeamSource

/**
 * A player tag's career tab (the three interactors of feature_tag_career, keyed by the player's id):
 * loadTeam = positions (GetPlayerPositions), loadTeamSquad = injuries (GetPlayerInjuries),
 * loadTeamMatches = club, national and coach career (GetPlayersCareer, localized). No repository
 * reads them yet, so each hands on the query's stat player as the server gave it; the mappers it is
 * built with get their members with that repository.
 */
class TagCareerNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val tagCareerMapper: DatedCommonMapper,
    private val playerPositionsMapper: PlayerPositionsMapper,
    private val playerInjuriesMapper: DefaultMapper,
    private val localeMapper: LanguageMapper,
    private val commonMapper: NetworkMapper,
) : TeamSource {

    override suspend fun loadTeam(teamId: String): GetPlayerPositionsQuery.StatPlayer =
        apolloClient.query(GetPlayerPositionsQuery(teamId)).execute().dataOrThrow().stat.football.statPlayer
            ?: throw EmptyServerDataException("GetPlayerPositionsQuery")

    override suspend fun loadTeamSquad(teamId: String): GetPlayerInjuriesQuery.StatPlayer =
        apolloClient.query(GetPlayerInjuriesQuery(teamId)).execute().dataOrThrow().stat.football.statPlayer
            ?: throw EmptyServerDataException("GetPlayerInjuriesQuery")

    override suspend fun loadTeamMatches(teamId: String, locale: String): GetPlayersCareerQuery.StatPlayer =
        apolloClient.query(GetPlayersCareerQuery(teamId, localeMapper.toLanguage(locale))).execute().dataOrThrow().stat.football.statPlayer
            ?: throw EmptyServerDataException("GetPlayersCareerQuery")
}
