/*
 * A profile comments view; profile defaults to ANALYTICS_CONSTANTS_COMMENTS unless the caller
 * overrides it.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class ProfileCommentsScreenAnalytics(val profile: String = ANALYTICS_CONSTANTS_COMMENTS) : AnalyticsScreen
