/*
 * Holds a season's tournament table, possibly absent, with untyped team ids.
 */
package com.valvorix.common.common_models.domain.match_new

import com.valvorix.common.common_models.domain.table.TableModel

data class MatchTableData(
    val seasonName: String,
    val tournamentId: String,
    val tableModel: TableModel?,
    val teamsIds: List<Any>,
)
