package com.valvorix.core.core_network.fragment

data class Suspended(
    val __typename: Any?,
    val fieldPosition: Any?,
    val matchSquadPlayer: MatchSquadPlayerFragment,
)
