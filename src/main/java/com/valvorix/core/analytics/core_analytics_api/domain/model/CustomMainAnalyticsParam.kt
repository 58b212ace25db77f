/*
 * Nests a MainAnalyticsParam under custom, for the tag field of TagCustomMainScreenAnalytics.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class CustomMainAnalyticsParam(val custom: MainAnalyticsParam)
