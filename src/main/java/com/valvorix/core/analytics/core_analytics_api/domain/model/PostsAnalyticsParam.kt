/*
 * Its posts value defaults to ANALYTICS_CONSTANTS_MAIN, and the feed, custom, person, team and
 * tournament posts types nest it.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class PostsAnalyticsParam(val posts: String = ANALYTICS_CONSTANTS_MAIN)
