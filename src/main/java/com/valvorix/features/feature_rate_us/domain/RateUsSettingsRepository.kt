/*
 * Reads and writes rate-us settings: whether the in-app prompt was requested, the session number
 * in which the banner was closed, and the current session number.
 */
package com.valvorix.features.feature_rate_us.domain

import com.valvorix.common.common_models.domain.Result2

interface RateUsSettingsRepository {

    suspend fun setInAppRateUsRequested(): Result2<Unit>

    suspend fun setRateUsBannerClosedSessionNumber(number: Int): Result2<Unit>

    suspend fun getCurrentSessionNumber(): Result2<Int>

    suspend fun isInAppRateUsRequested(): Result2<Boolean>

    suspend fun getRateUsBannerClosedSessionNumber(): Result2<Int>
}
