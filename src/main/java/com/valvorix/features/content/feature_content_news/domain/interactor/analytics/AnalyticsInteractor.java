/*
 * Declares the analytics calls of the news feature: screen, tab, post, video, notification toggle,
 * refresh and error events, plus a generic event with untyped parameters.
 */
package com.valvorix.features.content.feature_content_news.domain.interactor.analytics;

import java.util.List;

public interface AnalyticsInteractor {
    void logScreenView(String screenName);

    void logTabSelected(String tabName);

    void logPostClick(String title);

    void logVideoOpen(String title);

    void logEvent(String name, List params, String type);

    void logNotificationsToggle(boolean isEnabled);

    void logRefresh();

    void logError(String type);
}
