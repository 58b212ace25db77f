/*
 * Holds a required Position and an optional list of optional Stat rows. In each row, team and
 * saves may be null and the other five counts are required.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.Position

data class PlayerKeyStatisticFragment(
    val fieldPosition: Position,
    val stat: List<PlayerKeyStatisticFragment.Stat?>?
) : Fragment.Data {
    data class Team(
        val type: String
    )

    data class Stat(
        val team: Team?,
        val matchesPlayed: Int,
        val goalsScored: Int,
        val assists: Int,
        val cleanSheet: Int,
        val saves: Int?,
        val goalsConceded: Int
    )
}
