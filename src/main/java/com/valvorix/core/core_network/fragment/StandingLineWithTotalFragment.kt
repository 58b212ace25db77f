/*
 * Pairs a __typename with GroupStandingsFragment data and DetailFragment data.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class StandingLineWithTotalFragment(
    val __typename: String,
    val lastTotalMatches: GroupStandingsFragment,
    val tableLineFragment: DetailFragment,
) : Fragment.Data
