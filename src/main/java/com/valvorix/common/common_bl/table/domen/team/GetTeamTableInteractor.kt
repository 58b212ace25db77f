/*
 * Team table use case. The implementation renames the caller's tag, season and tournament-season
 * ids to the repository's parameter names and returns the repository's result unchanged.
 */
package com.valvorix.common.common_bl.table.domen.team

import com.valvorix.common.common_bl.table.domen.TableRepository
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.table.TableStage

/** A team's tables (stages) in one season of one tournament. */
interface GetTeamTableInteractor {
    suspend fun execute(tagId: String, seasonId: String, tournamentSeasonId: String): Result2<List<TableStage>>
}

internal class GetTeamTableInteractorImpl(private val repository: TableRepository) : GetTeamTableInteractor {
    /**
     * Named arguments route tagId to teamId, seasonId to season and tournamentSeasonId to
     * tournamentId, so a change to the repository's parameter order cannot silently swap the ids.
     */
    override suspend fun execute(tagId: String, seasonId: String, tournamentSeasonId: String) =
        repository.loadTeamTable(teamId = tagId, season = seasonId, tournamentId = tournamentSeasonId)
}
