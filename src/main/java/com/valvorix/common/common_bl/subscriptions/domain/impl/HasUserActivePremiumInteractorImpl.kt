/*
 * Answers whether the user has active premium by handing the onlyAutoRenewing flag to the
 * subscriptions manager's setAutoRenew and returning that call's Boolean result, with any failure
 * logged.
 */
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
     * Whether the user has active premium; with onlyAutoRenewing, only subscriptions that renew count.
     */
    override suspend fun execute(onlyAutoRenewing: Boolean): Result2<Boolean> {
        // onFailure passes the failure's Throwable to logError, which forwards it to the shared
        // Logger.
        return premiumSubscriptionsManager.setAutoRenew(onlyAutoRenewing)
            .onFailure(::logError)
    }

    private fun logError(error: Throwable) {
        Logger.logError(error)
    }
}
