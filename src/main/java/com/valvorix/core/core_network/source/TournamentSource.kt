package com.valvorix.core.core_network.source

import com.valvorix.common.common_models.domain.table.FifaRankingTable
import com.valvorix.common.common_models.domain.table.TableStage

/** What TableNetworkSourceImpl serves; the network component hands it out under this type. */
interface TournamentSource {
    suspend fun loadFifaTable(matchId: String): FifaRankingTable

    suspend fun loadTableByTournamentId(seasonId: String, locale: String, tournamentId: String): List<TableStage>

    suspend fun loadTableBySeasonId(seasonId: String, locale: String, teamId: String, stageId: String): List<TableStage>
}
