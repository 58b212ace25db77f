/*
 * Nests Relegation, holding an id, name and optional TournamentInformationWidgetFragment tag.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class RelegationInfoFragment : Fragment.Data {

    data class Relegation(
        val id: String,
        val name: String,
        val tag: TournamentInformationWidgetFragment.Tag5?,
    )
}
