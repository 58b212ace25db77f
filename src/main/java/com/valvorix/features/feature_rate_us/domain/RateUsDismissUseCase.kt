/*
 * Declares one suspending dismiss call for the rate-us prompt, returning Result2<Unit>.
 */
package com.valvorix.features.feature_rate_us.domain

import com.valvorix.common.common_models.domain.Result2

interface RateUsDismissUseCase {

    suspend fun dismiss(): Result2<Unit>
}
