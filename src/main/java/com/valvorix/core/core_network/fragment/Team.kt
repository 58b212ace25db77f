package com.valvorix.core.core_network.fragment

import com.valvorix.core.core_network.fragment.Team.Legionnaire
import com.valvorix.core.core_network.fragment.Team.Role
import com.valvorix.core.core_network.fragment.Team.RosterAverageAge
import com.valvorix.core.core_network.fragment.Team.Tag

data class Team(
    val id: String,
    val type: String,
    val roster: List<FragmentData.Role?>,
    val rosterAverageAge: RosterAverageAge,
    val legionnaires: List<Legionnaire>,
    val name: String,
    val logo: MatchTournamentFragment.Tag,
    val tag: Tag?,
)
