/*
 * Fetches a player's stats tags by forwarding the player id to the repository and returning its
 * result as is.
 */
package com.valvorix.common.common_bl.players.domain.impl

import com.valvorix.common.common_bl.players.domain.GetPlayerStatsTagsInteractor
import com.valvorix.common.common_bl.players.domain.PlayerStatsRepository

class PlayerStatsSecondaryLoaderImpl(
    private val repository: PlayerStatsRepository
) : GetPlayerStatsTagsInteractor {

    override suspend fun execute(playerId: String) =
        repository.getPlayerStatsTags(playerId)
}
