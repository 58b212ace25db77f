/*
 * Exposes the rate-us settings stored in SettingsLocalSource, wrapping each read and write in
 * resultHandler.catchingResult so it returns a Result2. The banner check reads back the rating
 * flag and session numbers handled here.
 */
package com.valvorix.features.feature_rate_us.data

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.features.feature_rate_us.domain.RateUsSettingsRepository

internal class RateUsRepositoryImpl(
    private val settingsLocalSource: SettingsLocalSource,
    private val resultHandler: ResultHandler
) : RateUsSettingsRepository {

    override suspend fun setInAppRateUsRequested(): Result2<Unit> = resultHandler.catchingResult {
        settingsLocalSource.setInAppRateUsRequested()
    }

    /**
     * Records the session in which the banner was closed; the banner check subtracts it from the
     * current session number.
     */
    override suspend fun setRateUsBannerClosedSessionNumber(number: Int): Result2<Unit> = resultHandler.catchingResult {
        settingsLocalSource.setRateUsBannerClosedSessionNumber(number)
    }

    override suspend fun getCurrentSessionNumber(): Result2<Int> = resultHandler.catchingResult {
        // The current session number is taken from the startup data that loadStartupData returns.
        settingsLocalSource.loadStartupData().sessionNumber
    }

    override suspend fun isInAppRateUsRequested(): Result2<Boolean> = resultHandler.catchingResult {
        settingsLocalSource.isInAppRateUsRequested()
    }

    override suspend fun getRateUsBannerClosedSessionNumber(): Result2<Int> = resultHandler.catchingResult {
        settingsLocalSource.getRateUsBannerClosedSessionNumber()
    }
}
