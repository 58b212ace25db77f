/*
 * Holds a team widget's response data: identity, roster entries with roles, average roster age,
 * legionnaires, logo and an optional tag. The nested classes follow the nesting of the selected
 * fields.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class TeamShortInformationWidgetFragment(
    val id: String,
    val type: String,
    val roster: List<Roster>,
    val rosterAverageAge: RosterAverageAge,
    val legionnaires: List<Legionnaire>,
    val name: String,
    val logo: Logo,
    val tag: Tag?
) : Fragment.Data {
    data class Legionnaire(
        val player: Player1?
    )

    data class CurrentNational(
        val id: String,
        val teamType: String
    )

    data class RosterAverageAge(
        val years: Int,
        val months: Int
    )

    data class Career(
        val player: Player?
    )

    /**
     * career has the package-level Career type, not the nested Career in this class, so the two
     * are not interchangeable.
     */
    data class Roster(
        val role: String,
        val career: com.valvorix.core.core_network.fragment.Career?
    )

    data class Player(
        val currentNational: CurrentNational?
    )

    data class Player1(
        val id: String
    )

    data class Logo(
        val main: String
    )

    data class Tag(
        val __typename: String,
        val id: String,
        val tagTeamInfoFragment: TagTeamInfoFragment
    )
}
