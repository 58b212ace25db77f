/*
 * Fetches the seasons available for a player's stats, forwarding the player id to the repository
 * and returning whatever it yields.
 */
package com.valvorix.common.common_bl.players.domain.impl

import com.valvorix.common.common_bl.players.domain.GetPlayerSeasonsForStatInteractor
import com.valvorix.common.common_bl.players.domain.PlayerStatsRepository

class PlayerStatsIdLoaderImpl(
    private val repository: PlayerStatsRepository
) : GetPlayerSeasonsForStatInteractor {

    override suspend fun invoke(playerId: String) =
        repository.getPlayerSeasons(playerId)
}
