/*
 * Holds one player of a match line-up: ids, names, avatar and position name, whether he started or
 * was a substitute, and the events he made, which are empty by default.
 */
package com.valvorix.common.common_models.domain.match

import com.valvorix.common.common_models.domain.line_up.PlayerName
import com.valvorix.common.common_models.domain.match.match_events.MatchEvent

data class MatchLineUpPlayer(
    val id: String,
    val positionId: String,
    val fullName: String,
    val name: PlayerName,
    val fullAvatar: String,
    val positionName: PlayerName,
    val iconUrl: String = "",
    val placement: PlayerLineUp,
    val matchEventsMade: List<MatchEvent> = emptyList(),
)
