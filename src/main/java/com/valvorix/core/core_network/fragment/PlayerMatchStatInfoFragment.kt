/*
 * Holds the parsed data of this fragment: match id, minute and schedule stamp, optional away and
 * home teams, status and period, and stat blocks. Each stat block pairs an optional logo with
 * name/value rows. As Fragment.Data, it is the result type that a fragment adapter fills from a
 * response.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.MatchStatus
import com.valvorix.core.core_network.type.StatPeriodId

data class PlayerMatchStatInfoFragment(
    val id: String,
    val currentMinute: String,
    val scheduledAtStamp: Int,
    val hadPenalties: Boolean,
    val away: Away?,
    val home: MatchShortTeaserDataFragment.Home?,
    val matchStatus: MatchStatus,
    val periodId: StatPeriodId?,
    val dateOnly: Boolean,
    val statListBlocks: List<PlayerMatchStatInfoFragment.StatListBlock>,
    val coverageLevel: Int,
) : Fragment.Data {
    /**
     * Pairs the object's __typename with the team fields parsed as MatchTeamShortDataFragment.
     */
    data class Away(
        val __typename: String,
        val matchTeamShortDataFragment: MatchTeamShortDataFragment
    )

    data class Home(
        val __typename: String,
        val matchTeamShortDataFragment: MatchTeamShortDataFragment
    )

    /**
     * logo may be null, while stat is a non-null list that can be empty.
     */
    data class StatListBlock(
        val logo: Logo?,
        val stat: List<Stat>
    )

    data class Logo(
        val main: String
    )

    data class Stat(
        val name: String,
        val value: String
    )
}
