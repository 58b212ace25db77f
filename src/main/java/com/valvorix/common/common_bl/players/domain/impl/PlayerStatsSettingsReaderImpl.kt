package com.valvorix.common.common_bl.players.domain.impl

import com.valvorix.common.common_bl.players.domain.DismissPlayerStatsHintInteractor
import com.valvorix.common.common_bl.players.domain.PlayerStatsSettingsRepository

class PlayerStatsSettingsReaderImpl(
    private val settingsRepository: PlayerStatsSettingsRepository
) : DismissPlayerStatsHintInteractor {

    /**
     * Forwards to the repository's getSettings and returns its result unchanged.
     */
    override suspend fun loadSettings() =
        settingsRepository.getSettings()
}
