package com.valvorix.core.core_network.fragment

data class TotalMatches(
    val __typename: String,
    val lastTotalMatches: GroupStandingsFragment,
    val detailFragment: DetailFragment,
)
