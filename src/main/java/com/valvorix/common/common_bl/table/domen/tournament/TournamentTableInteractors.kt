/*
 * Tournament and FIFA table use cases. Each implementation is a one-line pass-through to
 * TableRepository with no mapping or caching. Its Result2, whether success or failure, reaches the
 * caller as the repository produced it. The classes are internal and are built by the table
 * component.
 */
package com.valvorix.common.common_bl.table.domen.tournament

import com.valvorix.common.common_bl.table.domen.TableRepository
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.table.FifaRankingTable
import com.valvorix.common.common_models.domain.table.TableStage

/** The tables (stages) of one tournament season. */
interface GetTournamentTableInteractor {
    suspend fun execute(tournamentSeasonId: String): Result2<List<TableStage>>
}

/** The FIFA ranking shown with a match of national teams. */
interface GetFifaTableInteractor {
    suspend fun execute(matchId: String): Result2<FifaRankingTable>
}

internal class GetTournamentTableInteractorImpl(private val repository: TableRepository) : GetTournamentTableInteractor {
    /**
     * Passes tournamentSeasonId to loadTournamentTable's single parameter.
     */
    override suspend fun execute(tournamentSeasonId: String) = repository.loadTournamentTable(tournamentSeasonId)
}

internal class GetFifaTableInteractorImpl(private val repository: TableRepository) : GetFifaTableInteractor {
    /**
     * Passes matchId through unchanged; the ranking is keyed by match, not by team.
     */
    override suspend fun execute(matchId: String) = repository.loadFifaTable(matchId)
}
