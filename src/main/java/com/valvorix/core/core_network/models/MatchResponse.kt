/*
 * Holds one match as a widget reads it: both teams with their scores, then events, score
 * snapshots, lineups and optional venue details.
 */
package com.valvorix.core.core_network.models

import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.match.ScoreSnapshot
import com.valvorix.common.common_models.domain.match.TeamLineupEntry
import com.valvorix.common.common_models.domain.match.match_events.MatchEvent
import com.valvorix.common.common_models.domain.match_new.MatchTeam

/** A match attached to a post or news, as the content match widget reads it. */
data class MatchResponse(
    val id: String,
    val startTime: Long,
    val state: MatchState,
    val isTracked: Boolean,
    val homeTeam: Team,
    val awayTeam: Team,
    val events: List<MatchEvent>,
    val scoreSnapshots: List<ScoreSnapshot>,
    val homeLineup: List<TeamLineupEntry>,
    val awayLineup: List<TeamLineupEntry>,
    val details: Details?,
) {
    /**
     * Pairs a team's info with its score in this match.
     */
    data class Team(val info: MatchTeam, val score: Int)

    /**
     * Every venue field is nullable, so each may be missing on its own.
     */
    data class Details(val stadium: String?, val city: String?, val referee: String?, val attendance: String?)
}
