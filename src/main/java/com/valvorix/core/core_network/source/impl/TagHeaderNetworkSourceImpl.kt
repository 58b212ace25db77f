/*
 * Loads header data for team, person and tournament tags through Apollo GraphQL queries and turns
 * each result into a domain header model. Every load method builds its query, executes it and
 * walks the nullable path data, tagQueries and the matching branch. It throws
 * EmptyServerDataException naming the query when any step is null, and otherwise hands the branch
 * to its own mapper. The methods share no state besides the injected client and mappers, so they
 * can be called in any order.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.common.common_models.domain.tags.PersonHeaderData
import com.valvorix.common.common_models.domain.tags.TeamHeaderData
import com.valvorix.common.common_models.domain.tags.TournamentHeaderData
import com.valvorix.core.core_network.GetTagPersonHeaderDataByIdQuery
import com.valvorix.core.core_network.GetTagTeamHeaderDataByIdQuery
import com.valvorix.core.core_network.GetTagTournamentHeaderDataByIdQuery
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.TagHeaderPersonMapper
import com.valvorix.core.core_network.mapper.TagHeaderTeamMapper
import com.valvorix.core.core_network.mapper.TagHeaderTournamentMapper
import com.valvorix.core.core_network.source.CommentSource

/**
 * Of the three queries, only the person query uses localeMapper; the team and tournament queries
 * are sent with the id alone.
 */
class TagHeaderNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val localeMapper: LanguageMapper,
    private val tagHeaderPersonMapper: TagHeaderPersonMapper,
    private val tagHeaderTeamMapper: TagHeaderTeamMapper,
    private val tagHeaderTournamentMapper: TagHeaderTournamentMapper,
): CommentSource {
    override suspend fun loadTeamHeader(id: String, language: String): TeamHeaderData {
        val response = apolloClient.query(
            GetTagTeamHeaderDataByIdQuery(
                id = id,
            )
        ).execute()

        // A null at data or teamData ends in the same throw. This covers both a response
        // with errors and a tag that was not found.
        val teamData = response.data?.tagQueries?.teamData
            ?: throw EmptyServerDataException(query = "GetTagTeamHeaderDataByIdQuery")

        // The mapper always receives a non-null teamData, because the null case has already thrown
        // above.
        return tagHeaderTeamMapper.toTeamHeader(data = teamData)
    }

    override suspend fun loadPersonHeader(id: String, language: String): PersonHeaderData {
        // The language is converted by localeMapper before it goes into the query.
        val response = apolloClient.query(
            GetTagPersonHeaderDataByIdQuery(
                id = id, language = localeMapper.toLanguage(localeCode = language)
            )
        ).execute()

        // Person header data is read from the alias personData under tagQueries.
        val personData = response.data?.tagQueries?.personData
            ?: throw EmptyServerDataException(query = "GetTagPersonHeaderDataByIdQuery")

        return tagHeaderPersonMapper.toPersonHeader(data = personData)
    }

    override suspend fun loadTournamentHeader(id: String, language: String): TournamentHeaderData {
        val response = apolloClient.query(GetTagTournamentHeaderDataByIdQuery(id)).execute()

        // Same null handling as the team header: a missing data, tagQueries or tournamentData
        // throws instead of returning.
        val tournamentData = response.data?.tagQueries?.tournamentData
            ?: throw EmptyServerDataException(query = "GetTagTournamentHeaderDataByIdQuery")

        return tagHeaderTournamentMapper.toTournamentHeader(data = tournamentData)
    }
}
