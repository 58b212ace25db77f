/*
 * Fetches a player's stats by player id, passing the id straight to the repository and returning
 * its result unchanged.
 */
package com.valvorix.common.common_bl.players.domain.impl

import com.valvorix.common.common_bl.players.domain.GetPlayerStatsInteractor
import com.valvorix.common.common_bl.players.domain.PlayerStatsRepository

class PlayerStatsByIdLoaderImpl(
    private val repository: PlayerStatsRepository
) : GetPlayerStatsInteractor {

    override suspend fun execute(playerId: String) =
        repository.getPlayerStats(playerId)
}
