/*
 * Serves a team or tournament tag's matches tab with four queries, each read through dataOrThrow.
 * The two filter calls throw EmptyServerDataException when the stat team or tournament is null,
 * and hand the non-null object to TagTabMatchesMapper. The two match calls let that same mapper
 * build the query from the request and then map the season part of the response.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.common.common_models.domain.match.MatchFilters
import com.valvorix.core.core_network.GetTeamMatchesTabFiltersDataQuery
import com.valvorix.core.core_network.GetTournamentMatchesTabFiltersDataQuery
import com.valvorix.core.core_network.mapper.TagTabMatchesMapper
import com.valvorix.core.core_network.models.MatchesData
import com.valvorix.core.core_network.models.MatchesRequest
import com.valvorix.core.core_network.models.TournamentMatchesRequest
import com.valvorix.core.core_network.source.PollSource

/**
 * The matches tab of a team or tournament tag (MatchesRepositoryImpl's names): loadUserVotes = the
 * team's filters, removeVote = the tournament's filters, sendVote = a team's matches by seasons,
 * sendPollVote = one page of a tournament season's matches. The locale is not part of these queries.
 */
class TagTabMatchesNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val tagTabMatchesMapper: TagTabMatchesMapper,
) : PollSource {

    override suspend fun loadUserVotes(requestModel: String, locale: String): MatchFilters {
        // The null check sits after dataOrThrow, so a missing data object and a missing team fail
        // with different exceptions.
        val statTeam = apolloClient.query(GetTeamMatchesTabFiltersDataQuery(requestModel)).execute()
            .dataOrThrow().stat.football.statTeam ?: throw EmptyServerDataException("GetTeamMatchesTabFiltersDataQuery")
        return tagTabMatchesMapper.toTeamFilters(statTeam)
    }

    override suspend fun removeVote(requestModel: String, requestHeader: String): MatchFilters {
        val statTournament = apolloClient.query(GetTournamentMatchesTabFiltersDataQuery(requestModel)).execute()
            .dataOrThrow().stat.football.statTournament ?: throw EmptyServerDataException("GetTournamentMatchesTabFiltersDataQuery")
        // The tournament id goes to the mapper again next to the stat tournament, because the
        // filters are built from both.
        return tagTabMatchesMapper.toTournamentFilters(requestModel, statTournament)
    }

    override suspend fun sendVote(voteRequest: MatchesRequest): MatchesData {
        // The mapper both builds this query and reads its result, so the query's shape and the
        // mapping have to change together.
        val data = apolloClient.query(tagTabMatchesMapper.toTeamMatchesQuery(voteRequest)).execute().dataOrThrow()
        return tagTabMatchesMapper.toMatchesData(data.stat.football.stat_season)
    }

    override suspend fun sendPollVote(poll: TournamentMatchesRequest): MatchesData {
        val data = apolloClient.query(tagTabMatchesMapper.toTournamentMatchesQuery(poll)).execute().dataOrThrow()
        // The original request is handed back to the mapper with the season data. statSeason and
        // stat_season are fields of two different generated queries, not aliases of one.
        return tagTabMatchesMapper.toMatchTeasers(poll, data.stat.football.statSeason)
    }
}
