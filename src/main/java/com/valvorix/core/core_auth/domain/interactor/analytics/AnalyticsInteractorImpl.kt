/*
 * Turns auth flow callbacks into analytics events sent through a single AnalyticsTracker. Each
 * method tracks a fixed event type. The login start and error methods also send an onboarding
 * login event when isOnboarding is true, tagged with a status string and the provider's analytics
 * name.
 */
package com.valvorix.core.core_auth.domain.interactor.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.OnboardingLoginAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.SignScreenAnalytics
import com.valvorix.core.core_auth.domain.model.AuthProvider
import com.valvorix.core.core_auth.domain.model.analytics.PasswordResetNotFoundEvent
import com.valvorix.core.core_auth.domain.model.analytics.PasswordResetSuccessEvent
import com.valvorix.core.core_auth.domain.model.analytics.SignInAnalyticsEvent
import com.valvorix.core.core_auth.domain.model.analytics.SignInErrorAnalyticsEvent
import com.valvorix.core.core_auth.domain.model.analytics.SignUpAnalyticsEvent
import com.valvorix.core.core_auth.domain.model.analytics.toAnalyticsName

class AnalyticsInteractorImpl(
    private val analytics: AnalyticsTracker
) : AuthAnalyticsTracker {

    override fun logScreenShown() {
        analytics.trackEvent(PasswordResetSuccessEvent())
    }

    override fun logLoginStarted(
        authProvider: AuthProvider,
        isOnboarding: Boolean
    ) {
        // The provider enum's name is lowercased here, e.g. a constant ABC becomes abc, while the
        // onboarding event uses toAnalyticsName instead.
        analytics.trackEvent(SignInAnalyticsEvent(authProvider.name.lowercase()))
        // During onboarding, this start callback already sends the status string success.
        if (isOnboarding) {
            analytics.trackEvent(
                OnboardingLoginAnalyticsEvent(
                    "success",
                    authProvider.toAnalyticsName()
                )
            )
        }
    }

    override fun logLoginError(
        authProvider: AuthProvider,
        error: Throwable,
        isOnboarding: Boolean
    ) {
        // Uses the throwable's message, or its toString when the message is null, so the event
        // never carries a null error text.
        analytics.trackEvent(
            SignInErrorAnalyticsEvent(
                error = error.message ?: error.toString()
            )
        )
        if (isOnboarding) {
            analytics.trackEvent(
                OnboardingLoginAnalyticsEvent("error",
                    authProvider.toAnalyticsName()
                )
            )
        }
    }

    /**
     * Sends SignUpAnalyticsEvent with the lowercased provider name and no onboarding event,
     * whatever the flow.
     */
    override fun logLoginSuccess(authProvider: AuthProvider) {
        analytics.trackEvent(SignUpAnalyticsEvent(authProvider.name.lowercase()))
    }

    override fun logSignUpShown() {
        // This is the only method here that uses trackScreen instead of trackEvent.
        analytics.trackScreen(SignScreenAnalytics())
    }

    /**
     * Sends a PasswordResetNotFoundEvent with no arguments.
     */
    override fun logSignUpClicked() {
        analytics.trackEvent(PasswordResetNotFoundEvent())
    }

}
