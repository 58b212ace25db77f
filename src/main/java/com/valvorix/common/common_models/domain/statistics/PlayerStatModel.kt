/*
 * Holds one ranked row for a player stat: player, team, value string and optional rank.
 */
package com.valvorix.common.common_models.domain.statistics

data class PlayerStatModel(
    val tagId: String,
    val tagObjectId: String,
    val playerLogo: String,
    val playerName: String,
    val teamId: String,
    val teamLogo: String,
    val statValue: String,
    val statAttribute: PlayerStatAttribute,
    val rank: Int?,
)
