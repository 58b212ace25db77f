/*
 * Logs a one-time analytics event when an uncanceled trial subscription has been active longer
 * than a remotely configured delay. A stored sent flag gates the check, and it is cleared whenever
 * no subscription is active, so a later trial can trigger the event again.
 */
package com.valvorix.common.common_bl.subscriptions.domain.impl

import com.valvorix.common.common_bl.subscriptions.domain.SendRealTrialSubscriptionEventInteractor
import com.valvorix.common.common_utils.result_api.getOrNull
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_subscriptions.domain.SubscriptionsManager

class SendRealTrialSubscriptionEventInteractorImpl(
    private val settingsLocalSource: SettingsLocalSource,
    private val remoteConfigSource: RemoteConfigSource,
    private val resultHandler: ResultHandler,
    private val analytics: AnalyticsTracker,
    private val premiumSubscriptionsManager: SubscriptionsManager,
) : SendRealTrialSubscriptionEventInteractor {

    override suspend fun execute() {
        // A failed read counts as not sent, so the check still runs.
        val isSent = isSentStatus().getOrNull() ?: false
        if (isSent) return

        // Without a delay value the method returns and changes nothing.
        val realTrialDelayMs = getRealTrialDelayMs().getOrNull() ?: return

        // The block runs only when the subscription lookup succeeds.
        premiumSubscriptionsManager.getActiveSubscriptions().onSuccessSuspend { activeSubscriptions ->
            // Reset the sent flag when there are no active subscriptions
            if (activeSubscriptions.isEmpty()) {
                setSentStatus(sent = false)
            }

            activeSubscriptions.forEach { activeSubscription ->
                if (activeSubscription.isTrial && !activeSubscription.isCanceled && activeSubscription.activeSubscriptionPeriodMs > realTrialDelayMs) {
                    analytics.event("subscription", "probably_buy", null, null)
                    setSentStatus(sent = true)
                }
            }
        }
    }

    private suspend fun getRealTrialDelayMs() = resultHandler.catchingResult {
        val delayInHours = remoteConfigSource.fetchAndActivate().realTrialDelayInHours
        // For example, 72 hours gives 72 × 3600 × 1000 = 259,200,000 ms.
        delayInHours * 3600L * 1000
    }

    private suspend fun isSentStatus() = resultHandler.catchingResult {
        settingsLocalSource.getRealTrialSubscriptionSentStatus()
    }

    /**
     * The write's result is not inspected, so a failed save does not stop execute.
     */
    private suspend fun setSentStatus(sent: Boolean) {
        resultHandler.catchingResult {
            settingsLocalSource.setRealTrialSubscriptionSentStatus(sent)
        }
    }
}
