/*
 * Holds recent matches in two shapes: LastFive pairs a match with an optional StatResult, and
 * LastFiveData lists top-level LastFive entries, any of which may be null.
 */
package com.valvorix.core.core_network.fragment

import com.valvorix.core.core_network.type.StatResult
import com.apollographql.apollo.api.Fragment

class LastFiveFragment : Fragment.Data {

    data class LastFive(
        val match: MatchTeamFragment.Match,
        val result: StatResult?,
    )

    data class LastFiveData(
        val lastFive: List<com.valvorix.core.core_network.fragment.LastFive?>?,
    )
}
