package com.valvorix.common.common_models.domain.player

/** A group of a player's match stats under its category (icon). */
data class PlayerGroup(
    val category: String,
    val stat: List<PlayerStat>,
    val id: String = category,
) {
    val stats: List<PlayerStat> get() = stat
}
