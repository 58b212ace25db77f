/*
 * Records one shootout kick: the player's tag id and name, whether the kick succeeded, and an
 * integer score.
 */
package com.valvorix.common.common_models.domain.match_new

data class PenaltyResult(
    val playerTagId: String,
    val playerName: String,
    val success: Boolean,
    val score: Int
)
