/*
 * Analytics event with the fixed category "regular_session" and the action "start", with no label
 * or extra data.
 */
package com.valvorix.common.common_main.domain.analytics;

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent;

public final class SessionStartEvent extends AnalyticsEvent {
    public SessionStartEvent() {
        super("regular_session", "start", null, null);
    }
}
