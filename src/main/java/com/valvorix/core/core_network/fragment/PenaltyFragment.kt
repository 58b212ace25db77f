/*
 * One penalty shootout entry with all fields nullable: player, status, team, match time and
 * stoppage minute; Player pairs a type name with stat data.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.StatPenaltyShootoutStatus

data class PenaltyFragment(
    val player: Player?,
    val status: StatPenaltyShootoutStatus?,
    val team: String?,
    val matchTime: Int?,
    val stoppageMin: Int?
) : Fragment.Data {
    data class Player(
        val typename: String,
        val statPlayerFragment: StatPlayerFragment,
    )
}
