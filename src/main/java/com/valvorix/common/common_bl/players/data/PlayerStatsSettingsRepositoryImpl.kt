package com.valvorix.common.common_bl.players.data

import com.valvorix.common.common_bl.players.domain.PlayerStatsSettingsRepository
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource

/**
 * Every read and write below is wrapped in resultHandler.catchingResult; the values come only from
 * settingsLocalSource.
 */
internal class PlayerStatsSettingsRepositoryImpl(
    private val resultHandler: ResultHandler,
    private val settingsLocalSource: SettingsLocalSource,
) : PlayerStatsSettingsRepository {
    override suspend fun getPlayerMatchStatsHintDismissed(): Boolean {
        return resultHandler.catchingResult {
            settingsLocalSource.isPlayerMatchStatsHintDismissed()
        }
    }

    override suspend fun getPlayerMatchStatsHintShownCount(): Int {
        return resultHandler.catchingResult {
            settingsLocalSource.getPlayerMatchStatsHintShownCount()
        }
    }

    override suspend fun savePlayerMatchStatsHintShownCount(count: Int) {
        resultHandler.catchingResult {
            settingsLocalSource.savePlayerMatchStatsHintShownCount(count)
        }
    }

    /**
     * Always stores true. Nothing in this class clears the flag once it is set.
     */
    override suspend fun savePlayerMatchStatsHintDismissed() {
        resultHandler.catchingResult {
            settingsLocalSource.savePlayerMatchStatsHintDismissed(true)
        }
    }
}
