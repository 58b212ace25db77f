/*
 * Declares the four suspending network loads for tournaments, each returning its outcome as a
 * Result2 instead of throwing; three are keyed by tournament id and one takes no argument.
 */
package com.valvorix.common.common_bl.tournaments.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.season.NamedIdModel
import com.valvorix.common.common_models.domain.statistics.PlayerStatsData
import com.valvorix.common.common_models.domain.tournaments.participants.TournamentInfo
import com.valvorix.common.common_models.domain.transfers.TransferTournament

/** A tournament's data from the network: seasons, top players, participants, and the transfers widget's tournaments. */
interface TournamentsRepository {
    suspend fun loadTournamentSeasons(tournamentId: String): Result2<List<NamedIdModel>>
    /**
     * A successful load may still carry null, so callers must handle an empty stats result as well
     * as a failure.
     */
    suspend fun loadTournamentTopPlayersStats(tournamentId: String): Result2<PlayerStatsData?>
    suspend fun loadTournamentParticipants(tournamentId: String): Result2<TournamentInfo>
    suspend fun loadTopTournamentsForTransfers(): Result2<List<TransferTournament>>
}
