/*
 * Holds a fragment's result: an optional list of possibly null matches, each pairing its type name
 * with MatchShortDataFragment data, plus an optional stat.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class MatchMeetingsFragment(
  val matches: List<MatchMeetingsFragment.Match?>?,
  val stat: com.valvorix.core.core_network.fragment.Stat?,
) : Fragment.Data {
  data class Match(
    val typename: String,
    val matchShortDataFragment: MatchShortDataFragment,
)

  data class Stat(
    val draw: Int,
    val loss: Int,
    val matches: Int,
    val win: Int,
  )
}
