/*
 * Pairs a typename with the MatchBestPlayersFragment fields of a match.
 */
package com.valvorix.core.core_network.fragment

data class Last10Match(
    val __typename: String,
    val matchBestPlayersFragment: MatchBestPlayersFragment,
)
