/*
 * Handles a purchased subscription as an interactor: execute passes the vendor product id to
 * findSubscription on the injected manager and does nothing with any value it returns.
 */
package com.valvorix.common.common_bl.subscriptions.domain.impl

import com.valvorix.common.common_bl.subscriptions.domain.SubscriptionPurchasedInteractor
import com.valvorix.core.core_subscriptions.domain.SubscriptionsManager

class SubscriptionPurchaseConsumerImpl(
    private val premiumSubscriptionsManager: SubscriptionsManager,
) : SubscriptionPurchasedInteractor {

    override suspend fun execute(vendorProductId: String) {
        premiumSubscriptionsManager.findSubscription(vendorProductId)
    }
}
