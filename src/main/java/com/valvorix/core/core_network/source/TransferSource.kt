package com.valvorix.core.core_network.source

import com.valvorix.common.common_models.domain.statistics.PlayerStatsData
import com.valvorix.common.common_models.domain.tournaments.RecommendedTournaments
import com.valvorix.common.common_models.domain.tournaments.TournamentModel
import com.valvorix.common.common_models.domain.tournaments.participants.TournamentInfo
import com.valvorix.common.common_models.domain.transfers.TransferTournament

/**
 * The tournaments lists (feature_tournaments TournamentsRepositoryImpl): one country's tournaments and the
 * recommended ones (top, international club and national team tournaments); and for common_bl tournaments a
 * tournament's participants and top players and the transfers widget's top tournaments.
 */
interface TransferSource {
    suspend fun loadTransfers(id: String, countryId: String): List<TournamentModel>

    suspend fun loadTransferById(countryId: String): RecommendedTournaments

    suspend fun loadTournamentParticipants(tournamentId: String): TournamentInfo

    suspend fun loadTopTournamentsForTransfers(): List<TransferTournament>

    suspend fun loadTournamentTopPlayersStats(tournamentId: String): PlayerStatsData?
}
