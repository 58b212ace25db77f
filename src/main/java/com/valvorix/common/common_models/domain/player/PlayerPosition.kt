/*
 * Pairs a broad position with its side, optional localized label and abbreviation, and a count of
 * times played.
 */
package com.valvorix.common.common_models.domain.player

data class PlayerPosition(
    val position: Position,
    val positionSide: PlayerPositionSide,
    val localizedPosition: String?,
    val abbreviation: String?,
    val timesPlayed: Int,
)
