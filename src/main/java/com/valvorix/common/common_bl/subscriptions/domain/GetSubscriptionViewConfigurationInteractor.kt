/*
 * Suspending step that takes one SubscriptionModel and returns a SubscriptionModel in Result2, for
 * the subscription's view configuration.
 */
package com.valvorix.common.common_bl.subscriptions.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionModel

interface GetSubscriptionViewConfigurationInteractor {
    suspend fun execute(subscription: SubscriptionModel): Result2<SubscriptionModel>
}
