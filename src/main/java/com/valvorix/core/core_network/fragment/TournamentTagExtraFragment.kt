package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.fragment.TournamentTagExtraFragment.OnTagTournamentExtra

class TournamentTagExtraFragment : Fragment.Data {

    data class Extra(
        val typename: String?,
        val onTagTournamentExtra: TagTournamentInfoFragment.OnTagTournamentExtra?,
    )
}
