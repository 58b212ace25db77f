/*
 * Declares user properties, typed events and screens like AnalyticsTracker, but without the
 * string-based event call or its default-argument helper.
 */
package com.valvorix.core.analytics.core_analytics_api.domain;

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent;
import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsProperties;
import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsScreen;

public interface AnalyticsAdapter {
    public void trackProperties(AnalyticsProperties analyticsProperties);

    public void trackDeepLink(String link, String utmParams);

    public void trackEvent(AnalyticsEvent analyticsEvent);

    public void trackScreen(AnalyticsScreen analyticsScreen);
}
