/*
 * Translates onboarding and paywall user actions into analytics calls on the wrapped
 * AnalyticsTracker, one call per method and with no state of its own. Login and close actions go
 * through trackEvent as typed event objects, and page views go through trackScreen. Notification
 * and paywall actions use the raw event call with string arguments. Notification actions always
 * pass "onboarding" as the third argument. Paywall actions pass the caller's placementId there, so
 * events from different placements can be told apart.
 */
package com.valvorix.features.onboarding.data

import com.valvorix.common.common_models.domain.subscriptions.PaywallProductModel
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.OnboardingAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.OnboardingAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.OnboardingLoginAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.OnboardingScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.PaywallAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.PaywallScreenAnalytics
import com.valvorix.features.onboarding.domain.OnboardingAnalytics

class OnboardingAnalyticsTracker(
    private val analyticsTracker: AnalyticsTracker,
) : OnboardingAnalytics {

    override fun trackClose() {
        analyticsTracker.trackEvent(OnboardingAnalyticsEvent(eventType = "close"))
    }

    override fun trackFacebookLoginClick() {
        analyticsTracker.trackEvent(OnboardingLoginAnalyticsEvent(eventType = "click_fb"))
    }

    override fun trackSignClick() {
        analyticsTracker.trackEvent(OnboardingLoginAnalyticsEvent(eventType = "click_sign"))
    }

    /**
     * The raw event call takes four arguments: the group, the action, the context string, and an
     * optional fourth value. Notification events leave the fourth value null.
     */
    override fun trackNotificationsDenied() {
        analyticsTracker.event("notifications", "deny", "onboarding", null)
    }

    /**
     * Screen views carry their page through OnboardingAnalyticsParam, unlike the notification
     * clicks, which use the raw event call.
     */
    override fun trackNotificationScreen() {
        analyticsTracker.trackScreen(OnboardingScreenAnalytics(OnboardingAnalyticsParam(page = "notification")))
    }

    override fun trackNotificationsLaterClick() {
        analyticsTracker.event("notifications", "click_later", "onboarding", null)
    }

    override fun trackSkipClick() {
        analyticsTracker.trackEvent(OnboardingLoginAnalyticsEvent(eventType = "click_skip"))
    }

    override fun trackGoogleLoginClick() {
        analyticsTracker.trackEvent(OnboardingLoginAnalyticsEvent(eventType = "click_google"))
    }

    override fun trackNotificationsAllowed() {
        analyticsTracker.event("notifications", "allow", "onboarding", null)
    }

    override fun trackNotificationsTurnOnClick() {
        analyticsTracker.event("notifications", "click_turnon", "onboarding", null)
    }

    override fun trackLoginScreen() {
        analyticsTracker.trackScreen(OnboardingScreenAnalytics(OnboardingAnalyticsParam(page = "login")))
    }

    /**
     * Close and rendering-error events use no product, so their fourth argument is null.
     */
    override fun trackPaywallClose(placementId: String) {
        analyticsTracker.event("paywall", "click_close", placementId, null)
    }

    override fun trackPaywallRenderingError(placementId: String) {
        analyticsTracker.event("paywall", "error_rendering", placementId, null)
    }

    override fun trackPaywallScreen(placementId: String) {
        analyticsTracker.trackScreen(PaywallScreenAnalytics(PaywallAnalyticsParam(placementId = placementId)))
    }

    /**
     * The fourth argument is the product's period type name in lower case. For example, a type
     * whose name is WEEKLY is sent as "weekly". It is null when the product has no period type,
     * because each safe-call step short-circuits. The same derivation is repeated in the three
     * methods below.
     */
    override fun trackPurchaseFailed(product: PaywallProductModel, placementId: String) {
        analyticsTracker.event("paywall", "purch_failed", placementId, product.subscriptionPeriodType?.name?.lowercase())
    }

    override fun trackPurchaseSuccess(product: PaywallProductModel, placementId: String) {
        analyticsTracker.event("paywall", "purch_success", placementId, product.subscriptionPeriodType?.name?.lowercase())
    }

    override fun trackSubscribeClick(product: PaywallProductModel, placementId: String) {
        analyticsTracker.event("paywall", "click_subscribe", placementId, product.subscriptionPeriodType?.name?.lowercase())
    }

    override fun trackProductChoose(product: PaywallProductModel, placementId: String) {
        analyticsTracker.event("paywall", "click_choose", placementId, product.subscriptionPeriodType?.name?.lowercase())
    }
}
