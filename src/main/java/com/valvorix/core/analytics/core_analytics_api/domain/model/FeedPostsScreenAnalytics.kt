/*
 * A posts feed screen view; PostsAnalyticsParam() gives posts the ANALYTICS_CONSTANTS_MAIN value.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class FeedPostsScreenAnalytics(val feed: PostsAnalyticsParam) : AnalyticsScreen
