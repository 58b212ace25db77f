package com.valvorix.common.common_bl.subscriptions.domain.impl

import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionPaywallInteractor
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_subscriptions.domain.SubscriptionsManager

internal class GetSubscriptionPaywallInteractorImpl(
    private val premiumSubscriptionsManager: SubscriptionsManager,
    private val settingsLocalSource: SettingsLocalSource,
) : GetSubscriptionPaywallInteractor {

    /**
     * The paywall language (the app's locale code) is read from local settings on every call instead of being captured at
     * construction, so each update uses the current value.
     */
    override suspend fun execute(id: String) =
        premiumSubscriptionsManager.updateSubscription(
            id = id,
            profileId = settingsLocalSource.getLocaleCode(),
        )
}
