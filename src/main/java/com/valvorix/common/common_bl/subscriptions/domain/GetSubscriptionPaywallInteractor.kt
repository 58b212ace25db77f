/*
 * Suspending lookup of one subscription paywall's view configuration by its string id, returned as
 * a Result2 of SubscriptionPaywallViewConfigModel.
 */
package com.valvorix.common.common_bl.subscriptions.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionPaywallViewConfigModel

interface GetSubscriptionPaywallInteractor {
    suspend fun execute(id: String): Result2<SubscriptionPaywallViewConfigModel>
}
