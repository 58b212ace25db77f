/*
 * Loads stats details for one player in one match by forwarding both ids to the repository; both
 * are strings, so keep playerId first.
 */
package com.valvorix.common.common_bl.players.domain.impl

import com.valvorix.common.common_bl.players.domain.GetPlayerMatchStatsInfoInteractor
import com.valvorix.common.common_bl.players.domain.PlayerStatsRepository

class PlayerStatsPairLoaderImpl(
    private val repository: PlayerStatsRepository
) : GetPlayerMatchStatsInfoInteractor {

    override suspend fun invoke(
        playerId: String,
        matchId: String
    ) =
        repository.getPlayerMatchStatsInfo(playerId, matchId)
}
