/*
 * Calls clearSubscriptions on the subscriptions manager and returns the Result2<String> that
 * onFailure gives back, logging the error through Logger when the call fails.
 */
package com.valvorix.common.common_bl.subscriptions.domain.impl

import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionProfileIdInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.core.core_subscriptions.domain.SubscriptionsManager

internal class GetSubscriptionProfileIdInteractorImpl(
    private val premiumSubscriptionsManager: SubscriptionsManager,
) : GetSubscriptionProfileIdInteractor {
    override suspend fun execute(): Result2<String> {
        // The failure branch only logs, and no default value is mapped in, so the caller has to
        // handle the error itself.
        return premiumSubscriptionsManager.clearSubscriptions().onFailure {
            Logger.logError(it)
        }
    }
}
