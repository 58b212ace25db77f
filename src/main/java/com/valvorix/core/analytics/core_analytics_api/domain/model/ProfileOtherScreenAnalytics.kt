/*
 * A profile screen view that carries a caller-given string through ProfileOtherAnalyticsParam.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class ProfileOtherScreenAnalytics(val profile: ProfileOtherAnalyticsParam) : AnalyticsScreen
