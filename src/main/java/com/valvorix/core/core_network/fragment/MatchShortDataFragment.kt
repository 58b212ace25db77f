/*
 * Carries a short match summary: identity, timing, status, both teams, the tournament name and the
 * betting odds. Team data sits one level down, inside Home or Away wrappers that each hold a
 * MatchTeamShortDataFragment.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.MatchStatus
import com.valvorix.core.core_network.type.StatPeriodId

/**
 * home and away are both nullable, so a missing side must be handled. The odds fragment is always
 * present, but its list can still be null.
 */
data class MatchShortDataFragment(
    val __typename: String,
    val id: String,
    val currentMinute: String,
    val scheduledAtStamp: Int,
    val hadPenalties: Boolean,
    val isUserSubscribed: Boolean,
    val roundName: String,
    val away: Away?,
    val home: Home?,
    val inFavorites: Boolean?,
    val matchStatus: MatchStatus,
    val periodId: StatPeriodId?,
    val dateOnly: Boolean,
    val season: Season,
    val matchBettingOddsFragment: MatchBettingOddsFragment
) : Fragment.Data {
    data class Away(
        val __typename: String,
        val matchTeamShortDataFragment: MatchTeamShortDataFragment
    )

    data class Home(
        val __typename: String,
        val matchTeamShortDataFragment: MatchTeamShortDataFragment
    )

    /**
     * The tournament name is reached through season.tournament.name.
     */
    data class Season(
        val tournament: Tournament
    )

    data class Tournament(
        val name: String
    )

}
