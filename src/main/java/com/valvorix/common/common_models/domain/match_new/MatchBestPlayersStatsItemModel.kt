/*
 * Pairs one home player and one away player with integer values for a single best-player statistic
 * type.
 */
package com.valvorix.common.common_models.domain.match_new

data class MatchBestPlayersStatsItemModel(
    val homePlayer: BestPlayerInfo,
    val awayPlayer: BestPlayerInfo,
    val homePlayerValue: Int,
    val awayPlayerValue: Int,
    val type: MatchBestPlayersStatsType
)
