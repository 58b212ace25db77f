/*
 * Models a team's most-used formation as a tree of nested data classes. Lineup holds a list of
 * players whose entries may be null, and each entry has optional pitch coordinates, an appearance
 * count, a jersey number and an optional person with a tag.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class TeamMostPopularLineupFragment(
    val formation: String,
    val lineup: List<TeamMostPopularLineupFragment.Lineup>,
) : Fragment.Data {
    /**
     * Null entries in players must be handled by anyone who reads the list.
     */
    data class Lineup(
        val players: List<TeamMostPopularLineupFragment.Player?>,
    )

    data class Player(
        val coordinates: TeamMostPopularLineupFragment.Coordinates?,
        val appearances: Int,
        val jerseyNumber: Int?,
        val player: TeamMostPopularLineupFragment.Player1?,
    )

    data class Coordinates(
        val vertical: Vertical,
    )

    /**
     * The x and y values are doubles, and nothing here restricts their range.
     */
    data class Vertical(
        val x: Double,
        val y: Double,
    )

    data class Player1(
        val id: String,
        val firstName: String,
        val lastName: String,
        val name: String,
        val tag: Tag?,
    )

    data class Tag(
        val __typename: String,
        val id: String,
        val tagPersonInfoFragment: TagPersonInfoFragment,
    )

    /**
     * Has the same fields as Player1, except that tag is a TypenameIdData rather than this file's
     * Tag.
     */
    data class PlayerDetails(
        val id: String,
        val firstName: String,
        val lastName: String,
        val name: String,
        val tag: TypenameIdData?,
    )
}
