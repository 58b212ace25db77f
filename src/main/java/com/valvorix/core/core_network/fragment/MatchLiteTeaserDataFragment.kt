/*
 * Holds a lightweight match teaser as GraphQL fragment data: the schedule stamp, status, period,
 * minute counters, scores and penalty scores, with each side's team nested under Away and Home.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.MatchStatus
import com.valvorix.core.core_network.type.StatPeriodId

data class MatchLiteTeaserDataFragment(
    val id: String,
    val scheduledAtStamp: Int,
    val away: Away?,
    val home: Home?,
    val currentMinuteMain: Int?,
    val currentMinuteOver: Int?,
    val isUserSubscribed: Boolean,
    val matchStatus: MatchStatus,
    val periodId: StatPeriodId?,
    val dateOnly: Boolean,
    val homeScore: Int?,
    val awayScore: Int?,
    val homePenaltyScore: Int?,
    val awayPenaltyScore: Int?,
) : Fragment.Data {
    /**
     * Away and Home each pair a __typename with the team fragment decoded from the same object.
     */
    data class Away(
        val __typename: String,
        val matchTeamLiteDataFragment: MatchTeamLiteDataFragment,
    )

    data class Home(
        val __typename: String,
        val matchTeamLiteDataFragment: MatchTeamLiteDataFragment,
    )
}
