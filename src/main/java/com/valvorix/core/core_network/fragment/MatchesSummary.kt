/*
 * Groups last5Matches and last10Matches lists, whose entries may be null, with a list of non-null
 * lastSeasonsGroup entries.
 */
package com.valvorix.core.core_network.fragment

data class MatchesSummary(
    val last5Matches: List<MatchBestPlayersStatFragment.Last5Match?>,
    val last10Matches: List<Last10Match?>,
    val lastSeasonsGroup: List<LastSeasonsFragment.LastSeasonsGroup>,
)
