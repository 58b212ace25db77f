/*
 * Passes the given SubscriptionModel to saveSubscription on the subscriptions manager and returns
 * the resulting Result2<SubscriptionModel>. When saving fails, the error is logged through Logger.
 */
package com.valvorix.common.common_bl.subscriptions.domain.impl

import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionViewConfigurationInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionModel
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.core.core_subscriptions.domain.SubscriptionsManager

internal class GetSubscriptionViewConfigurationInteractorImpl(
    private val premiumSubscriptionsManager: SubscriptionsManager,
) : GetSubscriptionViewConfigurationInteractor {
    override suspend fun execute(subscription: SubscriptionModel): Result2<SubscriptionModel> {
        // onFailure only adds logging, and no mapError follows, so no fallback model replaces the
        // error and the caller must decide what to do when saving fails.
        return premiumSubscriptionsManager.saveSubscription(subscription).onFailure { Logger.logError(it) }
    }
}
