/*
 * Holds a tournament's stage list: an id and names, the parent tournament with an optional tag,
 * and each stage's dates, type, standing flag and team standing. Tag and TeamStanding pair a
 * __typename with a nested fragment that holds the actual fields.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.StageType

data class StageFragment(
    val id: String,
    val name: String,
    val shortName: String,
    val tournament: Tournament,
    val stages: List<Stage>,
) : Fragment.Data {
    // The string form carries the GraphQL fragment name.
    override fun toString(): String =
        "TagSeasonsFragment(id=$id, name=$name, shortName=$shortName, tournament=$tournament, stages=$stages)"

    data class Tournament(
        val id: String,
        val name: String,
        val tag: Tag?,
    )

    data class Tag(
        val __typename: String,
        val tagTournamentInfoFragment: TagTournamentInfoFragment,
    )

    /**
     * Dates stay raw strings, and teamStanding is non-null whatever includeStanding holds.
     */
    data class Stage(
        val endDate: String,
        val startDate: String,
        val name: String,
        val type: StageType,
        val includeStanding: Boolean,
        val teamStanding: TeamStanding,
    )

    data class TeamStanding(
        val __typename: String,
        val teamStandingFragment: TeamStandingFragment,
    )
}
