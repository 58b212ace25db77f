/*
 * Holds a squad's players and staff, either list may be null, with team type defaulting to CLUB
 * and an optional selected player id.
 */
package com.valvorix.common.common_models.domain.line_up

import com.valvorix.common.common_models.domain.TeamType

data class LineUpData(
    val players: List<LineUpPlayer>? = null,
    val staff: List<LineUpPlayer>? = null,
    val teamType: TeamType = TeamType.CLUB,
    val selectedPlayerId: String? = null,
)
