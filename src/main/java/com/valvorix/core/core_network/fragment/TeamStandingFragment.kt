/*
 * Holds standings split into away, home and total lists. Each list must be present, but its
 * entries may be null. Every entry pairs a type name with its matching standing line fragment.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class TeamStandingFragment(
  val away: List<Away?>,
  val home: List<Home?>,
  val total: List<Total?>,
) : Fragment.Data {
  data class Away(
    val typename: String,
    val standingLineWithAwayFragment: StandingLineWithAwayFragment,
)

  data class Home(
    val __typename: String,
    val standingLineWithHomeFragment: StandingLineWithHomeFragment,
  )

  data class Total(
    val typename: String,
    val standingLineWithTotalFragment: StandingLineWithTotalFragment,
)
}
