/*
 * Holds a nullable list of recent group matches whose entries may also be null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class GroupStandingsFragment(
    val lastFive: List<GroupMatchDataFragment.GroupMatchFragment?>?,
) : Fragment.Data
