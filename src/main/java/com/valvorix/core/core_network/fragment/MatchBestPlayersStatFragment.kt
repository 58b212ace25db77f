/*
 * Holds three non-null lists: the last 5 matches, the last 10 matches and season groups. Each
 * entry pairs a type name string with a MatchBestPlayersFragment.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class MatchBestPlayersStatFragment(
  val last5Matches: List<Last5Match>,
  val last10Matches: List<Last10Match>,
  val lastSeasonsGroup: List<LastSeasonsGroup>
) : Fragment.Data {
  data class Last5Match(
    val typename: String,
    val matchBestPlayersFragment: MatchBestPlayersFragment,
)

  data class Last10Match(
    val __typename: String,
    val matchBestPlayersFragment: MatchBestPlayersFragment
  )

  data class LastSeasonsGroup(
    val __typename: String,
    val matchBestPlayersFragment: MatchBestPlayersFragment
  )
}
