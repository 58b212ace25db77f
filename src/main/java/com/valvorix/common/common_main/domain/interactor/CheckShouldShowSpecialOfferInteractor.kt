/*
 * Suspending use case, built by CheckShouldShowSpecialOfferInteractorFactory, that returns a
 * Result2.
 */
package com.valvorix.common.common_main.domain.interactor

import com.valvorix.common.common_bl.subscriptions.domain.HasUserActivePremiumInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.common.common_utils.result_api.logFailure
import com.valvorix.common.common_utils.result_api.success
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource
import kotlinx.coroutines.withTimeout

/**
 * Has the same shape as CheckShouldShowOnboardingInteractor, with no parameters and a
 * Result2<Boolean>, so callers can await both the same way.
 */
interface CheckShouldShowSpecialOfferInteractor {
    /**
     * A failed Result2 and a success holding false are separate outcomes, so a caller that only
     * reads the value must decide which of them stops the offer.
     */
    suspend fun execute(): Result2<Boolean>
}
