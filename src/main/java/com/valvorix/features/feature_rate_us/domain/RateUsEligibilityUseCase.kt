/*
 * Declares one suspending check whose Result2 carries a Boolean rate-us eligibility.
 */
package com.valvorix.features.feature_rate_us.domain

import com.valvorix.common.common_models.domain.Result2

interface RateUsEligibilityUseCase {

    suspend fun checkEligibility(): Result2<Boolean>
}
