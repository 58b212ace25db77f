/*
 * One named stat of a player, with its value kept as text.
 */
package com.valvorix.common.common_models.domain.player

data class PlayerStat(
    val name: String,
    val value: String,
)
