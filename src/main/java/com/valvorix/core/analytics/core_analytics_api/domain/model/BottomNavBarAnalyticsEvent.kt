/*
 * Tap-bar click event: the caller picks the category, the action is click, the label is tapbar and
 * the value is null.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class BottomNavBarAnalyticsEvent(category: String) :
    AnalyticsEvent(category, ANALYTICS_CONSTANTS_CLICK, ANALYTICS_CONSTANTS_TAPBAR, null)
