package com.valvorix.features.content.feature_content_core.domain.model

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.match.TeamSide

/** The match widget inside a post or news body. */
data class MatchWidgetModel(
    override val id: String,
    val homeTeamName: String,
    val awayTeamName: String,
    val startTime: Long,
    val homeTeamScore: Int,
    val awayTeamScore: Int,
    val shortStat: List<String>,
    val bombers: List<LineupPlayer>,
    val homeTeam2: List<LineupPlayer>,
    val awayTeam2: List<LineupPlayer>,
    val penalties: List<Pair<LineupPlayer, TeamSide>>,
    val statLoading: Boolean,
    val matchStat: Boolean,
    val matchStadium: String,
    val matchMainReferee: String,
    val matchCity: String,
    val matchAttendance: String,
    val matchState: MatchState,
) : ListItem(id)
