/*
 * Nests Promotion, holding an id, name and optional TournamentInformationWidgetFragment tag.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class PromotionFragment : Fragment.Data {

    data class Promotion(
        val id: String,
        val name: String,
        val tag: TournamentInformationWidgetFragment.Tag4?,
    )
}
