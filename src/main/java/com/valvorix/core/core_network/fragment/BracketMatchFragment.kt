/*
 * Holds one bracket match read from a GraphQL fragment. The status is required, while the winner,
 * both sides and their regular and penalty scores may each be null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.MatchStatus
import com.valvorix.core.core_network.type.StatWinner

data class BracketMatchFragment(
    val id: String,
    val scheduledAt: String,
    val winnerType: StatWinner?,
    val home: Home?,
    val homeScore: Int?,
    val homePenaltyScore: Int?,
    val awayScore: Int?,
    val awayPenaltyScore: Int?,
    val away: Away?,
    val matchStatus: MatchStatus,
) : Fragment.Data {

    /**
     * Home and Away have the same shape: a GraphQL type name paired with the shared team fragment
     * data.
     */
    data class Home(
        val __typename: String,
        val pairTeamFragment: PairTeamFragment,
    )

    data class Away(
        val __typename: String,
        val pairTeamFragment: PairTeamFragment,
    )
}
