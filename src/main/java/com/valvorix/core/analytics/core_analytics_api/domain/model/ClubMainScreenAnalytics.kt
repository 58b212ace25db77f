/*
 * A club main screen view, with the club name wrapped in ClubMainAnalyticsParam.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class ClubMainScreenAnalytics(val param: ClubMainAnalyticsParam) : AnalyticsScreen
