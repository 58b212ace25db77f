/*
 * Loads a team's football squad data, namely loan players, the line-up and squad statistics, each
 * through its own Apollo query. Nullable inputs are wrapped as Apollo Optional values, so a null
 * filter is left out of the request instead of being sent. The raw response branches, which may be
 * null, go straight to TagLineUpMapper. Each method throws EmptyServerDataException only when the
 * mapper returns null.
 */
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
     * year is sent unchanged as the seasonId variable, and a null year leaves that variable
     * absent.
     */
    override suspend fun loadSquadLineUpLoanPlayers(id: String?, year: String?): List<LoanTeamModel> {
        val response = apolloClient.query(
            GetTeamLineUpLoanPlayersQuery(
                id = id.orEmpty(),
                seasonId = Optional.presentIfNotNull(year),
            )
        ).execute()

        val loanTeamsData = response.data?.stat?.football?.loanPlayers?.loanPlayers
        // The mapper is called even when loanTeamsData is null, so whether a missing branch ends
        // as a list or as the exception depends on what the mapper returns.
        return tagLineUpMapper.toLoanPlayers(data = loanTeamsData)
            ?: throw EmptyServerDataException(query = "GetTeamLineUpLoanPlayersQuery")
    }

    /**
     * year is parsed with toIntOrNull (the document's year is an Int). A non-numeric value such as
     * "x1" becomes null and is omitted, the same as a null year.
     */
    override suspend fun loadSquadLineUp(id: String?, year: String?, seasonId: String?): LineUpData {
        val response = apolloClient.query(
            query = GetTeamLineUpQuery(
                id = id.orEmpty(),
                year = Optional.presentIfNotNull(year?.toIntOrNull()),
                seasonId = Optional.presentIfNotNull(seasonId)
            )
        ).execute()

        val lineupData = response.data?.stat?.football?.statTeam

        return tagLineUpMapper.toLineUpData(lineUpData = lineupData)
            ?: throw EmptyServerDataException("GetTeamLineUpQuery")
    }

    /**
     * query is sent as tournamentWithSeason, and year is parsed as in loadSquadLineUp.
     */
    override suspend fun loadSquadStatistics(
        id: String?,
        year: String?,
        teamId: Int?,
        query: String?,
    ): LineUp {
        val response = apolloClient.query(
            query = GetTeamSquadStatisticsQuery(
                id = id.orEmpty(),
                tournamentWithSeason = Optional.presentIfNotNull(query),
                year = Optional.presentIfNotNull(year?.toIntOrNull()),
                teamId = Optional.presentIfNotNull(teamId?.toString() ?: id),
            )
        ).execute()

        val statTeamData = response.data?.stat?.football?.statTeam

        return tagLineUpMapper.toSquadStatistics(statTeamData = statTeamData)
            ?: throw EmptyServerDataException("GetTeamSquadStatisticsQuery")
    }
}
