/*
 * Holds a match squad's starting lineup and optional formation as GraphQL fragment data, with its
 * typed parts nested inside.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class MatchSquadTeamFragment(
    val startingLineup: StartingLineup,
    val formation: LineupFragment.Formation?,
) : Fragment.Data {
    /**
     * manager is named in full because the nested Manager declared below would otherwise shadow
     * the package-level type.
     */
    data class StartingLineup(
        val typename: String,
        val previous: Boolean,
        val manager: com.valvorix.core.core_network.fragment.Manager?,
        val matchSquadLineUpListFragment: MatchSquadLineUpListFragment,
    )

    data class Manager(
        val __typename: String,
        val statManagerFragment: StatManagerFragment,
    )

    data class Formation(
        val code: String,
    )
}
