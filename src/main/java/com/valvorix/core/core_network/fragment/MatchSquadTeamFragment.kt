package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

/**
 * starting_lineup is always present, while formation and the lineup's manager may be null.
 */
data class MatchSquadTeamFragment(
    val starting_lineup: Starting_lineup,
    val formation: Formation?,
) : Fragment.Data {
    data class Starting_lineup(
        val __typename: String,
        val previous: Boolean,
        val manager: Manager?,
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
