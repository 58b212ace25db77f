/*
 * Reads the stored hint shown count and writes it back plus one, chaining the write onto the
 * read's result with flatMapSuspend; a count of 2 becomes 3, which then keeps the hint hidden.
 */
package com.valvorix.common.common_bl.players.domain.impl

import com.valvorix.common.common_bl.players.domain.IncreasePlayerStatsHintShownCounterInteractor
import com.valvorix.common.common_bl.players.domain.PlayerStatsSettingsRepository
import com.valvorix.common.common_utils.result_api.flatMapSuspend

class IncreasePlayerStatsHintShownCounterInteractorImpl(
    private val playerStatsSettingsRepository: PlayerStatsSettingsRepository
) : IncreasePlayerStatsHintShownCounterInteractor {

    override suspend fun invoke() =
        playerStatsSettingsRepository.getHintShownCount().flatMapSuspend { count ->
            playerStatsSettingsRepository.setHintShownCount(count + 1)
        }
}
