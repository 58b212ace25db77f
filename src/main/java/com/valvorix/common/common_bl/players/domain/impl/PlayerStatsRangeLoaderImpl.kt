package com.valvorix.common.common_bl.players.domain.impl

import com.valvorix.common.common_bl.players.domain.GetPlayerStatsForSeasonInteractor
import com.valvorix.common.common_bl.players.domain.PlayerStatsRepository

class PlayerStatsRangeLoaderImpl(
    private val repository: PlayerStatsRepository
) : GetPlayerStatsForSeasonInteractor {

    /**
     * Keep playerId before tournamentId; both are strings, so a swapped call still compiles.
     */
    override suspend fun invoke(
        playerId: String,
        tournamentId: String
    ) =
        repository.getPlayerStatsForSeason(playerId, tournamentId)
}
