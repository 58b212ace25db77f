/*
 * Its news value defaults to ANALYTICS_CONSTANTS_MAIN, and the feed, custom, person, team and
 * tournament news types nest it.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class NewsAnalyticsParam(val news: String = ANALYTICS_CONSTANTS_MAIN)
