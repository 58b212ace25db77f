package com.valvorix.common.common_bl.players.domain.impl

import com.valvorix.common.common_bl.players.domain.DismissPlayerStatsHintInteractor
import com.valvorix.common.common_bl.players.domain.PlayerStatsSettingsRepository

class PlayerStatsSettingsReaderImpl(
    private val playerStatsSettingsRepository: PlayerStatsSettingsRepository
) : DismissPlayerStatsHintInteractor {

    /**
     * Marks the hint dismissed through the repository and returns its result unchanged.
     */
    override suspend fun invoke() =
        playerStatsSettingsRepository.setHintDismissed()
}
