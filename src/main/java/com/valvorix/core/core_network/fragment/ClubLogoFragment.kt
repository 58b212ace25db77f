package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.fragment.ClubLogoFragment.LogoMain

class ClubLogoFragment : Fragment.Data {

    data class CurrentClub(
        val logo: TagPlayerRecommendationInfoFragment.LogoMain,
    )
}
