/*
 * Holds both squads of a match, with an optional timestamp and events; isPreviousMatch defaults to
 * false.
 */
package com.valvorix.common.common_models.domain.match_new

data class MatchTeams(
    val isPreviousMatch: Boolean = false,
    val timestamp: Long? = null,
    val homeTeam: MatchSquadTeamModel,
    val awayTeam: MatchSquadTeamModel,
    val matchEvent: MatchEventsData? = null,
) {
    /**
     * home, away and events are aliases of the stored fields.
     */
    val home: MatchSquadTeamModel get() = homeTeam
    val away: MatchSquadTeamModel get() = awayTeam
    val events: MatchEventsData? get() = matchEvent
}
