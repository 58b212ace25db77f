/*
 * Implements the settings-variant interactor by returning the result of refreshSubscriptions on
 * the injected manager unchanged. It holds no state beyond that manager reference.
 */
package com.valvorix.common.common_bl.subscriptions.domain.impl

import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionSettingsVariantInteractor
import com.valvorix.core.core_subscriptions.domain.SubscriptionsManager

class SubscriptionsRepositoryImpl(
    private val premiumSubscriptionsManager: SubscriptionsManager
) : GetSubscriptionSettingsVariantInteractor {

    override suspend fun execute() = premiumSubscriptionsManager.refreshSubscriptions()
}
