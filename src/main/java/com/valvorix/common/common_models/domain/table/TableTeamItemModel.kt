/*
 * One team's row in a standings table, with game counts, goal figures, recent results and flags,
 * using teamStatId as its list id.
 */
package com.valvorix.common.common_models.domain.table

import com.valvorix.common.common_models.domain.ListItem

/**
 * goalsDiff is stored as given; nothing here checks that it equals goalsFor minus goalsAgainst.
 */
data class TableTeamItemModel(
    val teamStatId: String,
    val tagId: String,
    val name: String,
    val logo: String,
    val position: Int,
    val games: Int,
    val points: Int,
    val goalsAgainst: Int,
    val goalsFor: Int,
    val goalsDiff: Int,
    val win: Int,
    val loss: Int,
    val draw: Int,
    val lastItem: Boolean,
    val selected: Boolean,
    val currentOutcome: TournamentLegend?,
    val rankChange: TableRankChange?,
    val groupName: String,
    val lastGamesResults: List<MatchCircle>,
    val seasonName: String,
    val tournamentId: String
) : ListItem(teamStatId)
