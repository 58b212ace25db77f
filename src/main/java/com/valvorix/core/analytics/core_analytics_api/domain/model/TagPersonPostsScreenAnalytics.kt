/*
 * The tag holds person, which holds a posts value that defaults to ANALYTICS_CONSTANTS_MAIN.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class TagPersonPostsScreenAnalytics(val tag: PersonPostsAnalyticsParam) : AnalyticsScreen
