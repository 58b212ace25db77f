/*
 * Turns paywall actions into analytics calls keyed by placement id. Only removeSubscription
 * records a screen view. Every other method sends a paywall event with an action string fixed per
 * method; for example, cancelSubscription sends purch_success and restoreSubscription sends
 * purch_failed. The product-based methods add the name of the product's subscription period type
 * in lower case, or null when the product has none. The two error methods always pass null.
 */
package com.valvorix.features.feature_subscriptions.data

import com.valvorix.common.common_models.domain.subscriptions.PaywallProductModel
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.PaywallAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.PaywallScreenAnalytics
import com.valvorix.features.feature_subscriptions.domain.SubscriptionActions

public class SubscriptionPaywallAnalyticsImpl(
    private val analytics: AnalyticsTracker,
) : SubscriptionActions {

    override fun removeSubscription(placementId: String) {
        analytics.trackScreen(
            PaywallScreenAnalytics(
                param = PaywallAnalyticsParam(placementId = placementId)
            )
        )
    }

    /**
     * Sends click_subscribe, while updateSubscription below sends click_choose and hideError sends
     * click_close.
     */
    override fun addSubscription(product: PaywallProductModel, placementId: String) {
        analytics.event("paywall", "click_subscribe", placementId, product.subscriptionPeriodType?.name?.lowercase())
    }

    override fun updateSubscription(product: PaywallProductModel, placementId: String) {
        analytics.event("paywall", "click_choose", placementId, product.subscriptionPeriodType?.name?.lowercase())
    }

    override fun showError(placementId: String) {
        analytics.event("paywall", "error_rendering", placementId, null)
    }

    override fun hideError(placementId: String) {
        analytics.event("paywall", "click_close", placementId, null)
    }

    override fun restoreSubscription(product: PaywallProductModel, placementId: String) {
        analytics.event("paywall", "purch_failed", placementId, product.subscriptionPeriodType?.name?.lowercase())
    }

    override fun cancelSubscription(product: PaywallProductModel, placementId: String) {
        analytics.event("paywall", "purch_success", placementId, product.subscriptionPeriodType?.name?.lowercase())
    }
}
