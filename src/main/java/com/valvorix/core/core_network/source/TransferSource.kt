package com.valvorix.core.core_network.source

import com.valvorix.common.common_models.domain.tournaments.RecommendedTournaments
import com.valvorix.common.common_models.domain.tournaments.TournamentModel

/**
 * The tournaments lists (feature_tournaments TournamentsRepositoryImpl): one country's tournaments and the
 * recommended ones (top, international club and national team tournaments).
 */
interface TransferSource {
    suspend fun loadTransfers(id: String, countryId: String): List<TournamentModel>

    suspend fun loadTransferById(countryId: String): RecommendedTournaments
}
