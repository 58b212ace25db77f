/*
 * Holds a match's two optional sides as query-fragment data, where Home pairs the response
 * __typename with a MatchTeamLiteFragment.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class MatchTeamsFragment(
    val home: Home?,
    val away: com.valvorix.core.core_network.fragment.Away?
) : Fragment.Data {
    /**
     * Prints under the label MatchTeams instead of the class name that the data-class default
     * would use.
     */
    override fun toString(): String = "MatchTeams(home=$home, away=$away)"

    data class Home(
        val __typename: String,
        val matchTeamLiteFragment: MatchTeamLiteFragment,
    )

    data class Away(
        val __typename: String,
        val matchTeamLiteFragment: MatchTeamLiteFragment
    )
}
