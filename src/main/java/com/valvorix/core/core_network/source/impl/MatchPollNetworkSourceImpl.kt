/*
 * Reads and votes in one match's poll through Apollo. Both paths end in the same mapPoll, so a
 * vote returns the updated poll in the same shape as a load. Neither method calls dataOrThrow.
 * Missing data, a missing match or a missing fragment arrives at mapPoll as null, and its null
 * result becomes the exception.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.common.common_models.domain.match_new.MatchPoll
import com.valvorix.common.common_models.domain.match_new.MatchPollOption
import com.valvorix.core.core_network.GetMatchPollQuery
import com.valvorix.core.core_network.VoteMatchPollMutation
import com.valvorix.core.core_network.mapper.MatchPollMapper
import com.valvorix.core.core_network.source.MatchPollSource

/**
 * The "who wins" poll of one match. A missing match, a missing mutation result or a poll without
 * a status throws an EmptyServerDataException named after the operation.
 */
class MatchPollNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val matchPollMapper: MatchPollMapper,
) : MatchPollSource {

    override suspend fun loadMatchPoll(requestModel: String): MatchPoll {
        val response = apolloClient.query(GetMatchPollQuery(matchId = requestModel)).execute()
        // Every step of the path uses a safe call, so a response with errors and no data reaches
        // mapPoll as null instead of throwing here.
        val poll = response.data?.stat?.football?.statMatch?.matchPoll?.matchPollFragment
        return matchPollMapper.mapPoll(poll) ?: throw EmptyServerDataException("GetMatchPollQuery")
    }

    /**
     * text carries the match id. The same mapper converts the chosen option into the option type
     * the mutation takes.
     */
    override suspend fun submitMatchPollOption(text: String, option: MatchPollOption): MatchPoll {
        val response = apolloClient.mutation(
            VoteMatchPollMutation(matchId = text, chosenOption = matchPollMapper.toTypePollOption(option))
        ).execute()
        // The mutation's result holds the poll fragment again, so no second query is needed after
        // voting.
        val poll = response.data?.pollMutations?.voteWhoWins?.matchPollFragment
        return matchPollMapper.mapPoll(poll) ?: throw EmptyServerDataException("VoteMatchPollMutation")
    }
}
