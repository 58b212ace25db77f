/*
 * Describes one season by its id, its full and short names, the tournament it belongs to and a
 * list of stages. Unlike the property-less holders, this class carries the fragment data itself.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.StageType

data class TagSeasonsFragment(
    val id: String,
    val name: String,
    val shortName: String,
    val tournament: TagSeasonsFragment.Tournament,
    val stages: List<TagSeasonsFragment.Stage>,
) : Fragment.Data {

    /**
     * Start and end dates stay as unparsed strings. includeStanding is a flag stored beside a
     * teamStanding that is always required.
     */
    data class Stage(
        val endDate: String,
        val startDate: String,
        val name: String,
        val type: StageType,
        val includeStanding: Boolean,
        val teamStanding: TagSeasonsFragment.TeamStanding,
    )

    data class TeamStanding(
        val __typename: String,
        val teamStandingFragment: TeamStandingFragment,
    )

    data class Tournament(
        val id: String,
        val name: String,
        val tag: StageFragment.Tag?,
    )
}
