/*
 * Holds a teaser's list of next matches; both the list and its entries are nullable.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class TeaserFragment : Fragment.Data {

    data class Teaser(
        val next: List<MatchTeamsNextMatchFragment.Next?>?,
    )
}
