/*
 * Holds non-null home and away lists whose entries each pair a place with a tournament name.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class MatchTeamsTournamentPromotionFragment(
    val home: List<MatchTeamsTournamentPromotionFragment.Home>,
    val away: List<MatchTeamsTournamentPromotionFragment.Away>,
) : Fragment.Data {
    data class Home(
        val place: Int,
        val tourName: String,
    )

    data class Away(
        val place: Int,
        val tourName: String,
    )
}
