/*
 * Records one player's appearance in a match for statistics lists, passing its own id to ListItem
 * while matchId refers to the match. Per-match counts, state and date are nullable, while the
 * bench and squad flags are non-null.
 */
package com.valvorix.common.common_models.domain.statistics

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.match.TeamInfo

data class StatisticsPlayerMatchModel(
    override val id: String,
    val matchId: String,
    val matchState: MatchState?,
    val homeTeamModel: TeamInfo,
    val awayTeamModel: TeamInfo,
    val minutesPlayed: Int?,
    val goalsScored: Int?,
    val penaltyScored: Int?,
    val goalsConceded: Int?,
    val assists: Int?,
    val redCards: Int?,
    val yellowCards: Int?,
    val cleanSheets: Int?,
    val date: Long?,
    val tournamentName: String,
    val tournamentId: String,
    val isOnTheBench: Boolean,
    val isNotInSquad: Boolean,
) : ListItem(id)
