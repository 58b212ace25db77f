package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class TeamTagFragment : Fragment.Data {

    data class Tag(
        val typename: String,
        val id: String,
        val tagTeamInfoFragment: TagTeamInfoFragment,
    )
}
