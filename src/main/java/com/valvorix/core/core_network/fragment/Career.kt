package com.valvorix.core.core_network.fragment

data class Career(
    val player: Player?,
) {

    data class Player(
        val currentNational: Career.CurrentNational?,
    )

    data class Tag(
        val typename: String,
        val id: String,
        val tagTeamInfoFragment: BodyElement?,
    )
}
