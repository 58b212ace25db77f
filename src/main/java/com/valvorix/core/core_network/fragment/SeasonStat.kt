/*
 * Holds a season name, optional stats, and an optional list whose entries may be null.
 */
package com.valvorix.core.core_network.fragment

data class SeasonStat(
    val seasonName: String,
    val stat: CareerTransfer.PlayerSeasonStats?,
    val statPlayerCareer: List<StatsFragment.SeasonStats?>?,
)
