/*
 * Fetches football transfer windows and transfer pages for a team or tournament over GraphQL and
 * turns them into domain objects through injected mappers. Each method runs one Apollo query and
 * walks the response through stat and football to the team or tournament node. If any step of that
 * path is null, it throws EmptyServerDataException named after the query. For the paged calls, one
 * mapper both builds the query and shapes the page. No exception is caught here, so network and
 * mapping failures reach the caller.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.common.common_models.domain.extensions.requireValue
import com.valvorix.common.common_models.domain.transfers.TeamTransfersRequest
import com.valvorix.common.common_models.domain.transfers.TournamentTransfersParams
import com.valvorix.common.common_models.domain.transfers.TransfersPage
import com.valvorix.core.core_network.GeTournamentTransferWindowsQuery
import com.valvorix.core.core_network.GetTagTeamTransfersQuery
import com.valvorix.core.core_network.GetTagTournamentTransfersQuery
import com.valvorix.core.core_network.GetTeamTransferWindowsQuery
import com.valvorix.core.core_network.mapper.TagTeamTransfersMapper
import com.valvorix.core.core_network.mapper.TransferWindowsMapper
import com.valvorix.core.core_network.mapper.TransfersMapper
import com.valvorix.core.core_network.source.TransferVoteSource

class TransfersNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val tagTournamentTransfersMapper: TransfersMapper,
    private val tagTeamTransfersMapper: TagTeamTransfersMapper,
    private val transferWindowsMapper: TransferWindowsMapper,
) : TransferVoteSource {

    /**
     * run makes the mapper's result the method's return value. The team list may hold null
     * entries, and mapNotNull drops them along with entries lacking a fragment, so three entries
     * with one null give two windows.
     */
    override suspend fun getTeamTransferWindows(teamId: String?) = run {
        val response = apolloClient.query(GetTeamTransferWindowsQuery(id = teamId.requireValue())).execute()
        val transferWindows =
            response.data?.stat?.football?.statTeam?.transferWindows ?: throw EmptyServerDataException("GetTeamTransferWindowsQuery")
        transferWindowsMapper.toTransferWindows(transferWindows.mapNotNull { it?.transferWindowFragment })
    }

    override suspend fun getTournamentTransferWindows(tournamentId: String?) = run {
        val response =
            apolloClient.query(GeTournamentTransferWindowsQuery(tournamentId = tournamentId.requireValue())).execute()
        val transferWindows =
            response.data?.stat?.football?.statTournament?.transferWindows ?: throw EmptyServerDataException("GeTournamentTransferWindowsQuery")
        // Plain map is used here, so every fragment in the tournament list reaches the mapper
        // without filtering.
        transferWindowsMapper.toTransferWindows(transferWindows.map { it.transferWindowFragment })
    }

    override suspend fun getTournamentTransfers(
        request: TournamentTransfersParams,
        teamId: String?,
    ): TransfersPage {
        // The mapper builds the query from the request and the optional teamId. request.take is
        // handed back to it along with the response when the page is built.
        val response = apolloClient.query(tagTournamentTransfersMapper.toRequest(request, teamId)).execute()
        // Null data, stat, football or statTournament all lead to this one exception. A present
        // tournament node with no transfers still goes to the mapper.
        val statTournament = response.data?.stat?.football?.statTournament ?: throw EmptyServerDataException("GetTagTournamentTransfersQuery")
        return tagTournamentTransfersMapper.toTransfersPage(request.take, statTournament)
    }

    override suspend fun getTeamTransfers(
        request: TeamTransfersRequest,
        teamId: String?,
    ): TransfersPage {
        val response = apolloClient.query(tagTeamTransfersMapper.toRequest(request, teamId)).execute()
        val statTeam = response.data?.stat?.football?.statTeam ?: throw EmptyServerDataException("GetTagTeamTransfersQuery")
        // The team page is sized by request.limit, where the tournament page uses request.take.
        return tagTeamTransfersMapper.toTransfersPage(request.limit, statTeam)
    }
}
