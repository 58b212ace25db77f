/*
 * Holds a link as an href string plus an image typed by BettingOddsOutcomeFragment.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class ImageLinkFragment : Fragment.Data {

    data class Link(
        val href: String,
        val image: BettingOddsOutcomeFragment.Image,
    )
}
