/*
 * Holds a standings line: its typename, home results as LastFiveFragment.LastFiveData, and a
 * TableLineFragment. Nested LastFive pairs a typename with a LastMatchResultFragment.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class StandingLineWithHomeFragment(
    val typename: String,
    val lastHomeMatches: LastFiveFragment.LastFiveData,
    val tableLineFragment: TableLineFragment,
) : Fragment.Data {

    data class LastHomeMatches(
        val lastFive: List<LastFive>?
    )

    data class LastFive(
        val typename: String,
        val lastMatchResultFragment: LastMatchResultFragment
    )
}
