/*
 * Holds the tables of a tournament season for a match, with the ids of its teams.
 */
package com.valvorix.common.common_models.domain.match_new

import com.valvorix.common.common_models.domain.table.TableModel

data class MatchTable(
    val tournamentId: String,
    val seasonName: String,
    val tableModel: List<TableModel>,
    val teamIds: List<String>,
)
