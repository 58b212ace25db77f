/*
 * Declares the tracking calls the onboarding flow reports. These are page views for login,
 * notifications and paywall, the sign-in and notification choices, skip and close, and each step
 * of a paywall purchase. The interface holds no state; the implementation decides where events go.
 */
package com.valvorix.features.onboarding.domain

import com.valvorix.common.common_models.domain.subscriptions.PaywallProductModel

/** The onboarding's analytics events: the login, notification and paywall pages. */
interface OnboardingAnalytics {
    fun trackClose()
    fun trackFacebookLoginClick()
    fun trackSignClick()
    fun trackNotificationsDenied()
    fun trackNotificationScreen()
    fun trackNotificationsLaterClick()
    fun trackSkipClick()
    fun trackGoogleLoginClick()
    fun trackNotificationsAllowed()
    fun trackNotificationsTurnOnClick()
    fun trackLoginScreen()
    /**
     * Every paywall event from here down carries the placement id of the paywall shown.
     */
    fun trackPaywallClose(placementId: String)
    fun trackPaywallRenderingError(placementId: String)
    fun trackPaywallScreen(placementId: String)
    fun trackPurchaseFailed(product: PaywallProductModel, placementId: String)
    fun trackPurchaseSuccess(product: PaywallProductModel, placementId: String)
    fun trackSubscribeClick(product: PaywallProductModel, placementId: String)
    fun trackProductChoose(product: PaywallProductModel, placementId: String)
}
