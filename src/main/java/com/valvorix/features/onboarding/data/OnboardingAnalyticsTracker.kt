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

/**
 * Maps onboarding and paywall actions onto AnalyticsTracker calls with fixed event strings;
 * changing a string changes what gets reported.
 */
class OnboardingAnalyticsTracker(
    private val analyticsTracker: AnalyticsTracker,
) : OnboardingAnalytics {

    /**
     * Close uses OnboardingAnalyticsEvent, while the login clicks below use
     * OnboardingLoginAnalyticsEvent.
     */
    override fun trackClose() {
        analyticsTracker.d(OnboardingAnalyticsEvent(eventType = "close"))
    }

    override fun trackFacebookLoginClick() {
        analyticsTracker.d(OnboardingLoginAnalyticsEvent(eventType = "click_fb"))
    }

    override fun trackSignClick() {
        analyticsTracker.d(OnboardingLoginAnalyticsEvent(eventType = "click_sign"))
    }

    /**
     * Notification events always pass "onboarding" as the third argument; paywall events pass the
     * caller's placementId in that position.
     */
    override fun trackNotificationsDenied() {
        analyticsTracker.e("notifications", "deny", "onboarding")
    }

    override fun trackNotificationScreen() {
        analyticsTracker.a(screenAnalytics = OnboardingScreenAnalytics(OnboardingAnalyticsParam(screenName = "notification")))
    }

    override fun trackNotificationsLaterClick() {
        analyticsTracker.e("notifications", "click_later", "onboarding")
    }

    override fun trackSkipClick() {
        analyticsTracker.d(OnboardingLoginAnalyticsEvent(eventType = "click_skip"))
    }

    override fun trackGoogleLoginClick() {
        analyticsTracker.d(OnboardingLoginAnalyticsEvent(eventType = "click_google"))
    }

    override fun trackNotificationsAllowed() {
        analyticsTracker.e("notifications", "allow", "onboarding")
    }

    override fun trackNotificationsTurnOnClick() {
        analyticsTracker.e("notifications", "click_turnon", "onboarding")
    }

    override fun trackLoginScreen() {
        analyticsTracker.a(screenAnalytics = OnboardingScreenAnalytics(OnboardingAnalyticsParam(screenName = "login")))
    }

    override fun trackPaywallClose(placementId: String) {
        analyticsTracker.e("paywall", "click_close", placementId)
    }

    override fun trackPaywallRenderingError(placementId: String) {
        analyticsTracker.e("paywall", "error_rendering", placementId)
    }

    /**
     * The placement id is reported as the paywall screen's origin.
     */
    override fun trackPaywallScreen(placementId: String) {
        analyticsTracker.a(screenAnalytics = PaywallScreenAnalytics(PaywallAnalyticsParam(origin = placementId)))
    }

    /**
     * The period type is sent as the lowercased enum name, or null when the product has none; the
     * next three product events follow the same rule.
     */
    override fun trackPurchaseFailed(product: PaywallProductModel, placementId: String) {
        analyticsTracker.e("paywall", "purch_failed", placementId, product.subscriptionPeriodType?.name?.lowercase())
    }

    override fun trackPurchaseSuccess(product: PaywallProductModel, placementId: String) {
        analyticsTracker.e("paywall", "purch_success", placementId, product.subscriptionPeriodType?.name?.lowercase())
    }

    override fun trackSubscribeClick(product: PaywallProductModel, placementId: String) {
        analyticsTracker.e("paywall", "click_subscribe", placementId, product.subscriptionPeriodType?.name?.lowercase())
    }

    override fun trackProductChoose(product: PaywallProductModel, placementId: String) {
        analyticsTracker.e("paywall", "click_choose", placementId, product.subscriptionPeriodType?.name?.lowercase())
    }
}
