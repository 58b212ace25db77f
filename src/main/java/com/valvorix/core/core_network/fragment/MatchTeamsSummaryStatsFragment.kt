/*
 * Holds one team statistic of a given type: home and away values are always present, and the
 * opponent values may be null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.MatchTeamStatType

data class MatchTeamsSummaryStatsFragment(
    val type: MatchTeamStatType,
    val awayOpponentValue: Double?,
    val awayValue: Double,
    val homeOpponentValue: Double?,
    val homeValue: Double
) : Fragment.Data
