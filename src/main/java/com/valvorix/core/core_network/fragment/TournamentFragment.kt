package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class TournamentFragment : Fragment.Data {

    data class Tournament(
        val id: String?,
        val name: String,
        val tag: SeasonTournamentFragment.Tag?,
    )
}
