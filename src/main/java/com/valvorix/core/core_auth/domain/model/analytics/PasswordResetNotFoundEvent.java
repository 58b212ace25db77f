/*
 * Defines an analytics event with no state of its own: its constructor passes only constant
 * strings and null upward.
 */
package com.valvorix.core.core_auth.domain.model.analytics;

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent;

public final class PasswordResetNotFoundEvent extends AnalyticsEvent {
    public PasswordResetNotFoundEvent() {
        // The value is left empty
        super("password", "not_found", "reset", null);
    }
}
