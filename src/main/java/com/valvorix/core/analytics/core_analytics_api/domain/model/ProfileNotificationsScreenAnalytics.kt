/*
 * A profile notifications view; profile defaults to ANALYTICS_CONSTANTS_NOTIFICATIONS unless the
 * caller overrides it.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class ProfileNotificationsScreenAnalytics(val profile: String = ANALYTICS_CONSTANTS_NOTIFICATIONS) : AnalyticsScreen
