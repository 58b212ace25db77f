/*
 * Reads the user's active subscriptions from the subscriptions manager and keeps only those marked
 * cancelled, returning that list as the result.
 */
package com.valvorix.common.common_bl.subscriptions.domain.impl

import com.valvorix.common.common_bl.subscriptions.domain.GetUserCancelledSubscriptionInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionProductModel
import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_subscriptions.domain.SubscriptionsManager

class GetUserCancelledSubscriptionInteractorImpl(
    private val premiumSubscriptionsManager: SubscriptionsManager,
    private val resultHandler: ResultHandler,
) : GetUserCancelledSubscriptionInteractor {

    override suspend fun execute(): Result2<List<SubscriptionProductModel>?> {
        return premiumSubscriptionsManager.getActiveSubscriptions()
            .flatMapSuspend { subscriptions ->
                resultHandler.catchingResult {
                    // If no subscription is cancelled, the result is null rather than an empty
                    // list. The filtering runs inside catchingResult, so a thrown exception is
                    // turned into a result instead of escaping.
                    subscriptions
                        .filter { it.isCanceled }
                        .ifEmpty { null }
                }
            }
    }
}
