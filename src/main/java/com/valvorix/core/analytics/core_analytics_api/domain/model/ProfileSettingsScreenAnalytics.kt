/*
 * A profile settings view; profile defaults to ANALYTICS_CONSTANTS_SETTINGS unless the caller
 * overrides it.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class ProfileSettingsScreenAnalytics(val profile: String = ANALYTICS_CONSTANTS_SETTINGS) : AnalyticsScreen
