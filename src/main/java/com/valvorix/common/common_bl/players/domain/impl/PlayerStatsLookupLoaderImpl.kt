package com.valvorix.common.common_bl.players.domain.impl

import com.valvorix.common.common_bl.players.domain.GetPlayerSeasonMatchesStatsInteractor
import com.valvorix.common.common_bl.players.domain.PlayerStatsRepository

class PlayerStatsLookupLoaderImpl(
    private val repository: PlayerStatsRepository
) : GetPlayerSeasonMatchesStatsInteractor {

    /**
     * Both ids are strings, so a swap compiles unnoticed; playerId goes first, seasonId second.
     */
    override suspend fun invoke(
        playerId: String,
        seasonId: String
    ) =
        repository.getPlayerSeasonMatches(playerId, seasonId)
}
