/*
 * The tag holds person, which holds the CareerAnalyticsParam for this career view.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class TagPersonCareerScreenAnalytics(val tag: PersonCareerAnalyticsParam) : AnalyticsScreen
