/*
 * Implements the active-periods interactor by returning the result of loadSubscriptions from the
 * injected manager directly, with no mapping, caching or error handling added here.
 */
package com.valvorix.common.common_bl.subscriptions.domain.impl

import com.valvorix.common.common_bl.subscriptions.domain.GetUserActiveSubscriptionPeriodsInteractor
import com.valvorix.core.core_subscriptions.domain.SubscriptionsManager

class SubscriptionStatusProviderImpl(
    private val premiumSubscriptionsManager: SubscriptionsManager,
) : GetUserActiveSubscriptionPeriodsInteractor {

    override suspend fun execute() = premiumSubscriptionsManager.loadSubscriptions()
}
