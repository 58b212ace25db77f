package com.valvorix.core.core_network.models.match_center

/** One country's closest matches, by tournament. */
data class MatchCenterItem(
    val name: String,
    val blocks: List<MatchCenterBlock>,
)
