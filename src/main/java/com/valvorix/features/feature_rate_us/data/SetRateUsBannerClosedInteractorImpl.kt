/*
 * incrementCounter reads the current session number and stores that same value as the session in
 * which the banner was closed, so a read of 7 is stored as 7.
 */
package com.valvorix.features.feature_rate_us.data

import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.features.feature_rate_us.domain.RateUsCounterUseCase
import com.valvorix.features.feature_rate_us.domain.RateUsSettingsRepository

internal class SetRateUsBannerClosedInteractorImpl(
    private val repository: RateUsSettingsRepository,
) : RateUsCounterUseCase {

    /**
     * The write runs inside flatMapSuspend on the read's result, so the caller receives the
     * write's outcome.
     */
    override suspend fun incrementCounter() =
        repository
            .getCurrentSessionNumber()
            .flatMapSuspend { count ->
                repository
                    .setRateUsBannerClosedSessionNumber(number = count)
            }
}
