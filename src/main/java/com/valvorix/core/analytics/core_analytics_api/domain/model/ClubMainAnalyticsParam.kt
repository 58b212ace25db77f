/*
 * Wraps the name string that ClubMainScreenAnalytics carries as its param.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class ClubMainAnalyticsParam(val name: String)
