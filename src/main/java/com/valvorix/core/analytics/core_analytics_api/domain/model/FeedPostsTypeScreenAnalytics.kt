/*
 * A posts feed tab view; its nested tab prints, for example, as "new" or "new.5".
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class FeedPostsTypeScreenAnalytics(val feed: PostsTypeAnalyticsParam) : AnalyticsScreen
