/*
 * Wraps the subscriptions manager's disposal as an interactor: execute makes one dispose call on
 * the injected manager and adds no state or error handling.
 */
package com.valvorix.common.common_bl.subscriptions.domain.impl

import com.valvorix.common.common_bl.subscriptions.domain.DisposeSubscriptionManagerInteractor
import com.valvorix.core.core_subscriptions.domain.SubscriptionsManager

class DisposeSubscriptionsTaskImpl(private val premiumSubscriptionsManager: SubscriptionsManager) :
    DisposeSubscriptionManagerInteractor {
    override fun execute() {
        premiumSubscriptionsManager.dispose()
    }
}
