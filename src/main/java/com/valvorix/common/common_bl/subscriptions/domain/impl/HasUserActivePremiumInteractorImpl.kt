package com.valvorix.common.common_bl.subscriptions.domain.impl

import com.valvorix.common.common_bl.subscriptions.domain.HasUserActivePremiumInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.core.core_subscriptions.domain.SubscriptionsManager

class HasUserActivePremiumInteractorImpl(
    private val premiumSubscriptionsManager: SubscriptionsManager,
) : HasUserActivePremiumInteractor {

    /**
     * Sets auto-renewal to the given flag; nothing here checks for an active premium subscription.
     */
    override suspend fun execute(autoRenew: Boolean): Result2<Unit> {
        // A failure is logged and the result is still returned, so the caller sees the error too.
        return premiumSubscriptionsManager.setAutoRenew(autoRenew)
            .onFailure(::logError)
    }

    private fun logError(error: Throwable) {
        Logger.logError(error)
    }
}
