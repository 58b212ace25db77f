/*
 * Declares the analytics entry points: user properties set as a whole or one by one, typed events,
 * screens, and an event call built from category, action, label and value. A static helper lets
 * the last two event arguments be omitted.
 */
package com.valvorix.core.analytics.core_analytics_api.domain;

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent;
import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsProperties;
import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsScreen;

public interface AnalyticsTracker {
    public void setUserProperties(AnalyticsProperties analyticsProperties);

    public void trackLink(String link, String utmParams);

    public void trackEvent(AnalyticsEvent analyticsEvent);

    public void event(String category, String action, String label, String value);

    public void trackScreen(AnalyticsScreen analyticsScreen);

    public static abstract class AnalyticsTrackerDefaults {
        public static void event$default(AnalyticsTracker analyticsTracker, String category, String action, String label, String value, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: event");
            }
            // Bit 4 of mask drops label and bit 8 drops value, both replaced with null; category
            // and action are never defaulted. For example, mask = 12 sends only category and
            // action.
            if ((mask & 4) != 0) {
                label = null;
            }
            if ((mask & 8) != 0) {
                value = null;
            }
            analyticsTracker.event(category, action, label, value);
        }
    }
}
