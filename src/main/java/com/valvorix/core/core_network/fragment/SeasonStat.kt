package com.valvorix.core.core_network.fragment

data class SeasonStat(
    val seasonName: String,
    val stat: PlayerSeasonStats?,
    val statPlayerCareer: List<SeasonStats?>?,
)
