/*
 * The tag holds person, which holds the BlogsAnalyticsParam for this person blogs view.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class TagPersonBlogsScreenAnalytics(val tag: PersonBlogsAnalyticsParam) : AnalyticsScreen
