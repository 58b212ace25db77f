/*
 * Suspending use case that records a flag and reports the outcome as Result2<Unit>.
 */
package com.valvorix.common.common_main.domain.interactor

import com.valvorix.common.common_models.domain.Result2

interface SetSubscriptionCancelFeedbackShownInteractor {
    suspend fun execute(): Result2<Unit>
}
