/*
 * Declares the analytics callbacks of an authentication flow: screen and sign-up views, sign-up
 * clicks, and login start, success and error per provider.
 */
package com.valvorix.core.core_auth.domain.interactor.analytics;

import com.valvorix.core.core_auth.domain.model.AuthProvider;

public interface AuthAnalyticsTracker {
    void logScreenShown();
    void logLoginStarted(AuthProvider provider, boolean isOnboarding);
    void logLoginSuccess(AuthProvider provider);
    void logLoginError(AuthProvider provider, Throwable error, boolean isOnboarding);
    void logSignUpShown();
    void logSignUpClicked();
}
