/*
 * A feed screen view that holds an AllAnalyticsParam as its feed field.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class FeedAllAnalyticsScreen(val feed: AllAnalyticsParam) : AnalyticsScreen
