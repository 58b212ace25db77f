/*
 * An AnalyticsScreen whose only data is a UserThreadAnalyticsParam named profile.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class UserThreadScreenAnalytics(val profile: UserThreadAnalyticsParam) : AnalyticsScreen
