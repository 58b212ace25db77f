package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class TeamTagFragment : Fragment.Data {

    data class Tag(
        val typename: String,
        val id: TitleFragment.Title,
        val tagTeamInfoFragment: TagLogoFragment.Tag?,
    )
}
