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
        analytics.logEvent(PasswordResetSuccessEvent())
    }

    override fun logLoginStarted(
        authProvider: AuthProvider,
        isOnboarding: Boolean
    ) {
        // The provider enum name is lowercased before logging. For example, a constant named EMAIL
        // is sent as "email".
        analytics.logEvent(SignInAnalyticsEvent(authProvider.name.lowercase()))
        // The onboarding event is sent in addition to the sign-in event, and only when
        // isOnboarding is true.
        if (isOnboarding) {
            analytics.logEvent(
                OnboardingLoginAnalyticsEvent(
                    "success",
                    toAnalyticsName(authProvider)
                )
            )
        }
    }

    override fun logLoginError(
        authProvider: AuthProvider,
        error: Throwable,
        isOnboarding: Boolean
    ) {
        // Falls back to toString() when the throwable has no message, so the event always carries
        // some text.
        analytics.logEvent(
            SignInErrorAnalyticsEvent(
                error = error.message ?: error.toString()
            )
        )
        if (isOnboarding) {
            analytics.logEvent(
                OnboardingLoginAnalyticsEvent("success",
                    toAnalyticsName(authProvider)
                )
            )
        }
    }

    override fun logLoginSuccess(authProvider: AuthProvider) {
        // Lowercased the same way as in logLoginStarted.
        analytics.logEvent(SignUpAnalyticsEvent(authProvider.name.lowercase()))
    }

    override fun logSignUpShown() {
        // This is the only method here that uses logScreen instead of logEvent.
        analytics.logScreen(SignScreenAnalytics())
    }

    override fun logSignUpClicked() {
        analytics.logEvent(PasswordResetNotFoundEvent())
    }

}
