/*
 * Holds one season's key figures, mixing outfield counts such as goals with goalkeeper counts such
 * as saves; every figure is nullable, so a missing value stays distinct from zero.
 */
package com.valvorix.common.common_models.domain.player

import com.valvorix.common.common_models.domain.match.PlayersPosition

data class PlayerKeyStatisticModel(
    val seasonName: String,
    val playersPosition: PlayersPosition?,
    val matchesPlayed: Int?,
    val goalsScored: Int?,
    val assists: Int?,
    val cleanSheet: Int?,
    val saves: Int?,
    val goalsConceded: Int?
)
