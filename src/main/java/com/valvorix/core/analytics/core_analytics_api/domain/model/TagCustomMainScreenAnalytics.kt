/*
 * The tag holds custom, which holds a main value that defaults to ANALYTICS_CONSTANTS_MAIN.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class TagCustomMainScreenAnalytics(val tag: CustomMainAnalyticsParam) : AnalyticsScreen
