/*
 * Holds an optional home tournament entry with a name and a list of seasons; the nested Season
 * pairs a type name with season tournament data.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class HomeTournamentAndSeasonFragment(val homeTournamentTeamSeasonRaw: HomeTournamentTeamSeasonRaw?) : Fragment.Data {

    data class HomeTournamentTeamSeasonRaw(val name: String, val seasons: List<com.valvorix.core.core_network.fragment.Season>)

    data class Season(val __typename: String, val seasonTournamentFragment: SeasonTournamentFragment)
}
