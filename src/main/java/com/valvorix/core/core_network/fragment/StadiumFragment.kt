/*
 * Nests MostSpaciousVenue, with id, name, optional url, integer capacity and optional tag.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class StadiumFragment : Fragment.Data {

    data class MostSpaciousVenue(
        val id: String,
        val name: String,
        val url: String?,
        val capacity: Int,
        val tag: TournamentInformationWidgetFragment.Tag3?,
    )
}
