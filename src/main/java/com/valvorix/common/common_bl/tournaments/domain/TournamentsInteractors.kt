package com.valvorix.common.common_bl.tournaments.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.season.NamedIdModel
import com.valvorix.common.common_models.domain.statistics.PlayerStatsData
import com.valvorix.common.common_models.domain.tournaments.participants.TournamentInfo
import com.valvorix.common.common_models.domain.transfers.TransferTournament

/** A tournament's seasons, by the tournament's id. */
interface GetTournamentSeasonsInteractor {
    suspend fun execute(tournamentId: String): Result2<List<NamedIdModel>>
}

/** The best players of a tournament's current season: field players' rankings first, then goalkeepers'. */
interface GetTournamentTopPlayersStatsInteractor {
    suspend fun execute(tournamentId: String): Result2<PlayerStatsData?>
}

/** A tournament's participants by season year, with their names. */
interface GetTournamentParticipantsInteractor {
    suspend fun execute(tournamentId: String): Result2<TournamentInfo>
}

/** The top tournaments of the transfers widget, each with its transfer windows. */
interface TournamentTransfersInteractor {
    suspend fun execute(): Result2<List<TransferTournament>>
}
