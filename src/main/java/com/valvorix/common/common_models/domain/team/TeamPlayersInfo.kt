/*
 * An age range and win and loss counts, all defaulting to 0.
 */
package com.valvorix.common.common_models.domain.team

data class TeamPlayersInfo(
    val minAge: Int = 0,
    val maxAge: Int = 0,
    val wins: Int = 0,
    val losses: Int = 0,
)
