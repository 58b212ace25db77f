/*
 * Bundles a player's ids, name and icon strings with the player's positions and one season's key
 * statistics.
 */
package com.valvorix.common.common_models.domain.player

data class PlayerWithKeyStatModel(
    val id: String,
    val tagId: String,
    val icon: String,
    val countryIcon: String,
    val teamIcon: String,
    val name: String,
    val playersPositions: List<PlayerPosition>,
    val keyStatisticModel: PlayerKeyStatisticModel,
)
