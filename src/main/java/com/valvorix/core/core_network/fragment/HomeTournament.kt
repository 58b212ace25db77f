/*
 * Holds a tournament name with an optional TeamFullInfoFragment tournament tag.
 */
package com.valvorix.core.core_network.fragment

data class HomeTournament(
    val name: String,
    val tag: TeamFullInfoFragment.TagTournament?,
)
