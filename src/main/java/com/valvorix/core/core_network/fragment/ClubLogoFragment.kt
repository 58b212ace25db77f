/*
 * Wraps the logo of a current club, reusing the LogoMain type from
 * TagPlayerRecommendationInfoFragment.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class ClubLogoFragment : Fragment.Data {

    data class CurrentClub(
        val logo: TagPlayerRecommendationInfoFragment.LogoMain,
    )
}
