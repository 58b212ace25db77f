/*
 * Screen parameter holding one string, all, that defaults to ANALYTICS_CONSTANTS_MAIN ("main")
 * rather than ANALYTICS_CONSTANTS_ALL.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class AllAnalyticsParam(val all: String = ANALYTICS_CONSTANTS_MAIN)
