/*
 * Analytics event with the fixed category "popup_language" and the action "view", with no label or
 * extra data.
 */
package com.valvorix.common.common_main.domain.analytics;

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent;

public final class PopupLanguageViewEvent extends AnalyticsEvent {
    public PopupLanguageViewEvent() {
        super("popup_language", "view", null, null);
    }
}
