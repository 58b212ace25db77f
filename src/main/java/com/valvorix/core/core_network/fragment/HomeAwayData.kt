package com.valvorix.core.core_network.fragment

data class HomeAwayData(
    val home: List<HomeTeamData>,
    val away: List<AwayTeamData>,
)
