/*
 * Holds a standings table of team rows together with the tournament's name, season name, id and
 * tag id. All of these are non-null.
 */
package com.valvorix.common.common_models.domain.match_new

import com.valvorix.common.common_models.domain.table.TableTeamItemModel

data class MatchFriendlyTeamStandingsData(
    val table: List<TableTeamItemModel>,
    val tournamentName: String,
    val seasonName: String,
    val tournamentId: String,
    val tournamentTagId: String
)
