/*
 * Groups one season link with its list of friendly-match totals, where any entry may be null.
 */
package com.valvorix.core.core_network.fragment

class ClubFriendlyTeamStanding {

    data class SeasonTotal(
        val season: TournamentFragment.TournamentLink,
        val total: List<MatchTeamsFriendlyStandingsFragment.Total?>,
    )
}
