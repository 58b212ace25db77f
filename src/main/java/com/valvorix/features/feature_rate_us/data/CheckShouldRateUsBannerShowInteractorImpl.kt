/*
 * Decides whether the rate-us banner should show, using values read from RateUsSettingsRepository.
 * checkEligibility reads the in-app rating flag first. Only if that flag is unset does it call
 * calculateSessionDiff, which compares the gap between the current session and the banner-closed
 * session with a fixed threshold.
 */
package com.valvorix.features.feature_rate_us.data

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.common.common_utils.result_api.map
import com.valvorix.common.common_utils.result_api.success
import com.valvorix.features.feature_rate_us.domain.RateUsEligibilityUseCase
import com.valvorix.features.feature_rate_us.domain.RateUsSettingsRepository

class CheckShouldRateUsBannerShowInteractorImpl(
    private val rateUsRepository: RateUsSettingsRepository,
    private val appTypeHolder: AppTypeHolder,
) : RateUsEligibilityUseCase {

    /**
     * The banner is never shown once in-app rating was requested; otherwise it is shown
     * when enough sessions have passed since it was closed.
     */
    override suspend fun checkEligibility(): Result2<Boolean> {
        return rateUsRepository.isInAppRateUsRequested().flatMapSuspend { rated ->
            if (rated) {
                // Once in-app rating was requested, the session numbers are never read.
                success(false)
            } else {
                calculateSessionDiff()
            }
        }
    }

    private suspend fun calculateSessionDiff(): Result2<Boolean> {
        // For example, current session 30 with the banner closed at session 5 gives 25, which
        // meets the threshold, so the result is true. Closed at 6 gives 24, so the result is
        // false.
        return rateUsRepository.getCurrentSessionNumber().flatMapSuspend { sessionNumber ->
            rateUsRepository.getRateUsBannerClosedSessionNumber().map { closedSessionNumber ->
                sessionNumber - closedSessionNumber >= SESSION_DIFFERENCE
            }
        }
    }

    private companion object {
        private const val SESSION_DIFFERENCE = 25
    }
}
