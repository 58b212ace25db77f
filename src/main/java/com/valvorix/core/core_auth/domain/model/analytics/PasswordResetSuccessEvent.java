/*
 * Defines a constant analytics event that matches the not-found event except for its second
 * string.
 */
package com.valvorix.core.core_auth.domain.model.analytics;

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent;

public final class PasswordResetSuccessEvent extends AnalyticsEvent {
    public PasswordResetSuccessEvent() {
        // The value is left empty
        super("password", "success", "reset", null);
    }
}
