/*
 * Holds a fragment result of four nullable values; Player pairs a __typename with a non-null
 * StatPlayerFragment.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class YellowRedCardFragment(
  val player: Player?,
  val team: String?,
  val matchTime: Int?,
  val stoppageMin: Int?
) : Fragment.Data {
  data class Player(
    val __typename: String,
    val statPlayerFragment: StatPlayerFragment
  )
}
