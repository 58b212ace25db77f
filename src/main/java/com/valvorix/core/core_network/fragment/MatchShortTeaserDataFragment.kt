/*
 * Holds a match teaser's fields as parsed from a GraphQL response; away and home each pair a type
 * name string with a nested team fragment.
 */
package com.valvorix.core.core_network.fragment

import com.valvorix.core.core_network.type.MatchStatus
import com.valvorix.core.core_network.type.StatPeriodId

data class MatchShortTeaserDataFragment(
    val id: String, val currentMinute: String, val scheduledAtStamp: Int, val hadPenalties: Boolean,
    val roundName: String, val away: Away?, val home: Home?, val inFavorites: Boolean?, val isUserSubscribed: Boolean,
    val matchStatus: MatchStatus, val periodId: StatPeriodId?, val dateOnly: Boolean
) : com.apollographql.apollo.api.Fragment.Data {
    data class Away(
        val typename: String,
        val matchTeamShortDataFragment: MatchTeamShortDataFragment,
    )

    /**
     * TypenameFragmentAdapter5 builds Home by reading __typename and then rereading the same
     * object for the team fragment.
     */
    data class Home(val __typename: String,
        val matchTeamShortDataFragment: MatchTeamShortDataFragment)
}
