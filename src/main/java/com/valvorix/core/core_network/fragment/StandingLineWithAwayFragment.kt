/*
 * Holds a standing line's table data plus its recent away results. lastFive may itself be null and
 * may contain null entries.
 */
package com.valvorix.core.core_network.fragment

/**
 * Fragment for Standing line with away matches
 */
data class StandingLineWithAwayFragment(
  val typename: String,
  val lastAwayMatches: LastAwayMatches,
  val tableLineFragment: TableLineFragment,
) : com.apollographql.apollo.api.Fragment.Data {
  data class LastAwayMatches(
    val lastFive: List<LastFive?>?
  )

  data class LastFive(
    val typename: String,
    val lastMatchResultFragment: LastMatchResultFragment
  )
}
