/*
 * Holds a match's timeline events, an isReversed flag and both teams' names, logos and ids. Every
 * field is empty or false by default.
 */
package com.valvorix.common.common_models.domain.match_new

import com.valvorix.common.common_models.domain.match.match_events.MatchEvent

data class MatchEventsData(
    val events: List<MatchEvent> = emptyList(),
    val isReversed: Boolean = false,
    val homeTeamName: String = "",
    val awayTeamName: String = "",
    val homeTeamLogoUrl: String = "",
    val awayTeamLogoUrl: String = "",
    val homeTeamId: String = "",
    val awayTeamId: String = "",
)
