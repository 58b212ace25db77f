/*
 * Declares one suspending call that increments a rate-us counter, reporting success or failure.
 */
package com.valvorix.features.feature_rate_us.domain

import com.valvorix.common.common_models.domain.Result2

interface RateUsCounterUseCase {

    suspend fun incrementCounter(): Result2<Unit>
}
