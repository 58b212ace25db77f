/*
 * A player's stats for one named season; the list defaults to empty.
 */
package com.valvorix.common.common_models.domain.player

import com.valvorix.common.common_models.domain.statistics.PlayerStatModel

data class PlayerStatistic(
    val playerId: String,
    val seasonName: String,
    val stats: List<PlayerStatModel> = emptyList(),
)
