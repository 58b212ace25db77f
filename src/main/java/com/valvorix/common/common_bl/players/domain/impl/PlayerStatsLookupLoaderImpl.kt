package com.valvorix.common.common_bl.players.domain.impl

import com.valvorix.common.common_bl.players.domain.GetPlayerSeasonMatchesStatsInteractor
import com.valvorix.common.common_bl.players.domain.PlayerStatsRepository

class PlayerStatsLookupLoaderImpl(
    private val repository: PlayerStatsRepository
) : GetPlayerSeasonMatchesStatsInteractor {

    /**
     * Both ids are strings, so a swap compiles unnoticed; playerId goes first, sportId second.
     */
    override suspend fun loadLookup(
        playerId: String,
        sportId: String
    ) =
        repository.getPlayerSeasonMatches(playerId, sportId)
}
