/*
 * Data contract behind the table interactors: suspending loads of a team's or a tournament's table
 * stages, and of the FIFA ranking for a match, each in Result2.
 */
package com.valvorix.common.common_bl.table.domen

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.table.FifaRankingTable
import com.valvorix.common.common_models.domain.table.TableStage

interface TableRepository {
    suspend fun loadTeamTable(teamId: String, season: String, tournamentId: String): Result2<List<TableStage>>
    suspend fun loadTournamentTable(tournamentId: String): Result2<List<TableStage>>
    suspend fun loadFifaTable(matchId: String): Result2<FifaRankingTable>
}
