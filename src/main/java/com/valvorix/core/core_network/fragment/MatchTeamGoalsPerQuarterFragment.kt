/*
 * Fragment data pairing goals conceded and scored with their Quarter.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.Quarter

data class MatchTeamGoalsPerQuarterFragment(
  val conceded: Int,
  val scored: Int,
  val quarter: Quarter
): Fragment.Data
