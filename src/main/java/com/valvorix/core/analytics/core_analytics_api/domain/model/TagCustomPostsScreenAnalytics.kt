/*
 * The tag holds custom, which holds a posts value that defaults to ANALYTICS_CONSTANTS_MAIN.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class TagCustomPostsScreenAnalytics(val tag: CustomPostsAnalyticsParam) : AnalyticsScreen
