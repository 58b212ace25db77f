/*
 * Holds a team's id, type, name, roster entries (each may be null), average age, legionnaire list,
 * logo and optional tag.
 */
package com.valvorix.core.core_network.fragment

data class Team(
    val id: String,
    val type: String,
    val roster: List<FragmentData.RoleEntry?>,
    val rosterAverageAge: TeamInformation.RosterAverageAge,
    val legionnaires: List<TeamInformation.Legionnaire>,
    val name: String,
    val logo: MatchTournamentFragment.Tag,
    val tag: Career.Tag?,
)
