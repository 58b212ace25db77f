/*
 * Implements the four tournament interactors as thin pass-throughs: each takes a
 * TournamentsRepository at construction and forwards execute to exactly one repository load with
 * the same argument. Nothing is cached, mapped or handled here, so a Result2 failure or a null
 * stats payload reaches the caller unchanged.
 */
package com.valvorix.common.common_bl.tournaments.domain.impl

import com.valvorix.common.common_bl.tournaments.domain.GetTournamentParticipantsInteractor
import com.valvorix.common.common_bl.tournaments.domain.GetTournamentSeasonsInteractor
import com.valvorix.common.common_bl.tournaments.domain.GetTournamentTopPlayersStatsInteractor
import com.valvorix.common.common_bl.tournaments.domain.TournamentTransfersInteractor
import com.valvorix.common.common_bl.tournaments.domain.TournamentsRepository

internal class GetTournamentSeasonsInteractorImpl(private val repository: TournamentsRepository) : GetTournamentSeasonsInteractor {
    override suspend fun execute(tournamentId: String) = repository.loadTournamentSeasons(tournamentId)
}

internal class GetTournamentTopPlayersStatsInteractorImpl(private val repository: TournamentsRepository) :
    GetTournamentTopPlayersStatsInteractor {
    /**
     * The inferred return type keeps the repository's nullable PlayerStatsData, which matches the
     * interface.
     */
    override suspend fun execute(tournamentId: String) = repository.loadTournamentTopPlayersStats(tournamentId)
}

internal class GetTournamentParticipantsInteractorImpl(private val repository: TournamentsRepository) :
    GetTournamentParticipantsInteractor {
    override suspend fun execute(tournamentId: String) = repository.loadTournamentParticipants(tournamentId)
}

internal class TournamentTransfersInteractorImpl(private val repository: TournamentsRepository) : TournamentTransfersInteractor {
    /**
     * Takes no id: the repository alone decides which tournaments come back.
     */
    override suspend fun execute() = repository.loadTopTournamentsForTransfers()
}
