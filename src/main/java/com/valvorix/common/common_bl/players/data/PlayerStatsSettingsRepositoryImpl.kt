/*
 * Reads and writes the player match stats hint state, that is whether the hint was dismissed and
 * how many times it was shown, as Result2 values. Each method makes exactly one call to the
 * settings source and holds no state of its own.
 */
package com.valvorix.common.common_bl.players.data

import com.valvorix.common.common_models.domain.Result2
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
    override suspend fun getHintDismissed(): Result2<Boolean> {
        return resultHandler.catchingResult {
            settingsLocalSource.getPlayerMatchStatsHintDismissed()
        }
    }

    override suspend fun getHintShownCount(): Result2<Int> {
        return resultHandler.catchingResult {
            settingsLocalSource.getPlayerMatchStatsHintShownCount()
        }
    }

    /**
     * The count is stored exactly as given. Callers that want to increment it must first read
     * getHintShownCount and then pass the new value.
     */
    override suspend fun setHintShownCount(count: Int): Result2<Unit> {
        return resultHandler.catchingResult {
            settingsLocalSource.setPlayerMatchStatsHintShownCount(count)
        }
    }

    /**
     * Always writes true. Nothing in this class sets the dismissed flag back to false.
     */
    override suspend fun setHintDismissed(): Result2<Unit> {
        return resultHandler.catchingResult {
            settingsLocalSource.setPlayerMatchStatsHintDismissed(true)
        }
    }
}
