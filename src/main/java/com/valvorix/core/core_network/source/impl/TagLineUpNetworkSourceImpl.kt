package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.common.common_models.domain.line_up.LineUp
import com.valvorix.common.common_models.domain.line_up.LineUpData
import com.valvorix.common.common_models.domain.line_up.LoanTeamModel
import com.valvorix.core.core_network.GetTeamLineUpLoanPlayersQuery
import com.valvorix.core.core_network.GetTeamLineUpQuery
import com.valvorix.core.core_network.GetTeamSquadStatisticsQuery
import com.valvorix.core.core_network.mapper.TagLineUpMapper
import com.valvorix.core.core_network.source.MatchSource

class TagLineUpNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val tagLineUpMapper: TagLineUpMapper,
) : MatchSource {
    /**
     * Optional.presentIfNotNull leaves a null year out of the request instead of sending an
     * explicit null.
     */
    override suspend fun loadSquadLineUpLoanPlayers(id: String?, year: String?): List<LoanTeamModel> {
        val response = apolloClient.query(
            GetTeamLineUpLoanPlayersQuery(
                id = id,
                year = Optional.presentIfNotNull(year),
            )
        ).execute()

        // The throw fires only when toLoanPlayers returns null. The mapper, not this method,
        // decides whether a missing players list is an error.
        val loanTeamsData = response.data?.stat?.football?.loanPlayers?.players
        return tagLineUpMapper.toLoanPlayers(data = loanTeamsData)
            ?: throw EmptyServerDataException(query = "GetTeamLineUpLoanPlayersQuery")
    }

    /**
     * seasonId is parsed with toIntOrNull. A non-numeric value such as "x1" becomes null and is
     * omitted, the same as a null seasonId.
     */
    override suspend fun loadSquadLineUp(id: String?, year: String?, seasonId: String?): LineUpData {
        val response = apolloClient.query(
            query = GetTeamLineUpQuery(
                id = id,
                year = Optional.presentIfNotNull(year),
                seasonId = Optional.presentIfNotNull(seasonId?.toIntOrNull())
            )
        ).execute()

        val lineupData = response.data?.stat?.football?.statTeam

        return tagLineUpMapper.toLineUpData(lineUpData = lineupData)
            ?: throw EmptyServerDataException("GetTeamLineUpQuery")
    }

    override suspend fun loadSquadStatistics(
        id: String?,
        year: String?,
        teamId: Int?,
        query: String?,
    ): LineUp {
        val response = apolloClient.query(
            query = GetTeamSquadStatisticsQuery(
                id = id,
                year = Optional.presentIfNotNull(year),
                tournamentId = Optional.presentIfNotNull(teamId),
                Optional.presentIfNotNull(id),
            )
        ).execute()

        // This reads the same statTeam node as loadSquadLineUp but maps it with toSquadStatistics.
        // A null result from the mapper throws.
        val statTeamData = response.data?.stat?.football?.statTeam

        return tagLineUpMapper.toSquadStatistics(statTeamData = statTeamData)
            ?: throw EmptyServerDataException("GetTeamSquadStatisticsQuery")
    }
}
