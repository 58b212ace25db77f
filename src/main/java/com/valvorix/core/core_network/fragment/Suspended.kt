/*
 * Holds a type name, a Position and a MatchSquadPlayerFragment for one entry.
 */
package com.valvorix.core.core_network.fragment

import com.valvorix.core.core_network.type.Position
data class Suspended(
    val __typename: String,
    val fieldPosition: Position,
    val matchSquadPlayer: MatchSquadPlayerFragment,
)
